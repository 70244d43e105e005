/*
 * Tests the Extensions page's general section by typing into its three text fields and toggling
 * its eight check boxes, then reading the web app extension in the edit model. Text fields are
 * found by position on page 2 and store on focus loss. Check boxes are found by label, and L and A
 * pair each label with the attribute it sets. The sample starts with a reload interval of 3 and
 * the error page /error.jsp. The cases cover trimming, invalid numbers, the browse dialog, a 2.2
 * web app and read-only mode.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ibm.ejs.models.base.extensions.webappext.WebAppExtension;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class Ext_GeneralSectionTest extends EditorTestCase {
	/**
	 * Labels and attribute names at the same index belong together; checkBoxStoresOneCommand
	 * relies on this pairing.
	 */
	static final String[] L = { "Reloading enabled", "File serving enabled", "Directory browsing enabled", "Serve servlets by class name",
		"Precompile JSPs", "Automatic request encoding", "Automatic response encoding", "Automatic filter loading" };
	static final String[] A = { "reloadingEnabled", "fileServingEnabled", "directoryBrowsingEnabled", "serveServletsByClassnameEnabled",
		"preCompileJSPs", "autoRequestEncoding", "autoResponseEncoding", "autoLoadFilters" };

	WebAppExtension ext() {
		return model.getWebAppExtension();
	}

	Text t(int i) {
		return all(page(2), Text.class).get(i);
	}

	/**
	 * Sends focus-out after setting the text, because that is when the section stores it, then
	 * drains the event loop.
	 */
	void type(int i, String s) {
		t(i).setText(s);
		t(i).notifyListeners(SWT.FocusOut, new Event());
		run();
	}

	/**
	 * setSelection alone fires no event, so the click delivers the Selection event the section
	 * reacts to.
	 */
	void check(int i, boolean v) {
		Button b = button(page(2), L[i]);
		b.setSelection(v);
		click(b);
	}

	@Test
	public void showsStoredTexts() {
		ext().eSet("additionalClassPath", "lib/a.jar");
		reopen();
		assertArrayEquals(new String[] { "3", "/error.jsp", "lib/a.jar" }, new String[] { t(0).getText(), t(1).getText(), t(2).getText() });
	}

	@Test
	public void checkBoxStoresOneCommand() {
		// An array so the lambda can count: each notification adds one, and a count of i + 1 after
		// box i means each click caused exactly one change.
		int[] n = { 0 };
		ext().eAdapters().add((o, f) -> n[0]++);
		for (int i = 0; i < 8; i++) {
			// Flipping the current value makes sure of a change whatever the sample holds.
			boolean v = !ext().isTrue(A[i]);
			check(i, v);
			assertEquals(L[i], v, ext().isTrue(A[i]));
			assertEquals(i + 1, n[0]);
		}
	}

	@Test
	public void reloadInterval() {
		type(0, "25");
		assertEquals((Object) 25, ext().getReloadInterval());
		// Non-numeric text is refused: the field goes back to 25 and the model keeps 25, while an
		// empty field then unsets the interval.
		type(0, "x");
		assertEquals("25", t(0).getText());
		assertEquals((Object) 25, ext().getReloadInterval());
		type(0, "");
		assertNull(ext().getReloadInterval());
	}

	@Test
	public void textFieldsStoreTrimmedEmptyUnsets() {
		type(1, " /x.jsp ");
		type(2, " lib ");
		assertEquals("/x.jsp", ext().getDefaultErrorPage());
		assertEquals("lib", ext().getAdditionalClassPath());
		type(1, "");
		type(2, "");
		assertFalse(ext().eIsSet("defaultErrorPage") || ext().eIsSet("additionalClassPath"));
	}

	@Test
	public void browseChoosesErrorPage() throws Exception {
		new File(folder.getRoot(), "SampleWeb/WebContent/a.htm").createNewFile();
		new File(folder.getRoot(), "SampleWeb/WebContent/b.html").createNewFile();
		new File(folder.getRoot(), "SampleWeb/WebContent/c.txt").createNewFile();
		String[][] items = { null };
		// The list shows the web content's htm, html and jsp files but not c.txt; index 4 of the
		// five, new.jsp, is chosen and stored with a leading slash.
		onDialog(d -> {
			List l = all(d, List.class).get(0);
			items[0] = l.getItems();
			l.select(4);
			l.notifyListeners(SWT.Selection, new Event());
			click(button(d, "OK"));
		});
		click(button(page(2), "Browse..."));
		assertArrayEquals(new String[] { "a.htm", "b.html", "error.jsp", "index.jsp", "new.jsp" }, items[0]);
		assertEquals("/new.jsp", t(1).getText());
		assertEquals("/new.jsp", ext().getDefaultErrorPage());
	}

	@Test
	public void version22HasNoServlet23Boxes() {
		webApp.eSet("version", "2.2");
		reopen();
		// After reopening at 2.2, the page holds 6 buttons in all, and the box at index 4 is still
		// found by its label and stores.
		assertEquals(6, all(page(2), Button.class).size());
		check(4, true);
		assertEquals(true, ext().isPreCompileJSPs());
	}

	@Test
	public void readOnlyStoresNothing() {
		// Nothing typed or checked reaches the model, and the widgets fall back to the stored
		// values, e.g. the interval field reads 3 again.
		reopenReadOnly();
		check(0, false);
		type(0, "9");
		type(1, "/y.jsp");
		type(2, "z");
		assertEquals(true, button(page(2), L[0]).getSelection() && ext().isReloadingEnabled());
		assertArrayEquals(new String[] { "3", "/error.jsp", "" }, new String[] { t(0).getText(), t(1).getText(), t(2).getText() });
		assertEquals((Object) 3, ext().getReloadInterval());
		assertNull(ext().getAdditionalClassPath());
	}
}

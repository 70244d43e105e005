/*
 * Tests the servlets table on page 0 and its buttons against the sample's two servlets: Hello, a
 * servlet class, and Index, a JSP. Dialogs are answered through onDialog, queued before the button
 * that opens them is pressed. add picks a row from the list at the given index, switching to the
 * class list for kind 1, and edit returns the title of any dialog that opened, or null when none
 * did. Checks read the web app's servlets, the selected row and the open shells.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ejs.models.base.extensions.webappext.ServletCachingConfiguration;
import com.ibm.etools.webapplication.JSPType;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.ServletType;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class Ser_ServletsSectionTest extends EditorTestCase {
	private Table table() {
		return all(page(0), Table.class).get(0);
	}

	private Servlet servlet(int i) {
		return (Servlet) webApp.getServlets().get(i);
	}

	private String selected() {
		// Column 1 holds the servlet name, as listsAndRenames shows.
		return table().getSelection()[0].getText(1);
	}

	private void press(String b) {
		click(button(page(0), b));
	}

	private boolean opened(String title) {
		// Looks at every shell of the display, since a file that Edit... opens is found by its
		// title.
		for (Shell s : display.getShells())
			if (title.equals(s.getText()))
				return true;
		return false;
	}

	private void add(int kind, int row) {
		onDialog(d -> {
			if (kind == 1) {
				Button b = button(d, "Servlet class");
				b.setSelection(true);
				click(b);
			}
			List l = all(d, List.class).get(kind);
			l.select(row);
			click(l);
			click(button(d, "OK"));
		});
		press("Add...");
	}

	private String edit(int row) {
		String[] title = { null };
		select(table(), row);
		onDialog(d -> {
			title[0] = d.getText();
			click(button(d, "OK"));
		});
		press("Edit...");
		return title[0];
	}

	@Test
	public void listsAndRenames() {
		Table t = table();
		assertEquals(2, t.getItemCount());
		assertEquals("Hello", t.getItem(0).getText(1));
		assertEquals("Index", t.getItem(1).getText(1));
		assertNotNull(t.getItem(0).getImage(0));
		assertNull(t.getItem(1).getImage(0));
		select(t, 0);
		// A mouse press inside the name cell of the selected row starts in-place editing, and the
		// new name is stored on focus-out.
		Rectangle r = t.getItem(0).getBounds(1);
		Event e = new Event();
		e.x = r.x + 2;
		e.y = r.y + 2;
		e.button = 1;
		t.notifyListeners(SWT.MouseDown, e);
		run();
		Text text = all(t, Text.class).get(0);
		text.setText("Hi");
		text.notifyListeners(SWT.FocusOut, new Event());
		run();
		assertEquals("Hi", servlet(0).getServletName());
		assertEquals("Hi", t.getItem(0).getText(1));
	}

	@Test
	public void addsJspOrClass() {
		// Row 2 of the JSP list adds servlet new with /new.jsp, row 1 of the class list adds
		// OrderServlet, and Cancel adds nothing.
		add(0, 2);
		assertEquals("new", servlet(2).getServletName());
		assertEquals("/new.jsp", ((JSPType) servlet(2).getWebType()).getJspFile());
		assertEquals("new", selected());
		add(1, 1);
		assertEquals("OrderServlet", servlet(3).getServletName());
		assertEquals("com.acme.OrderServlet", ((ServletType) servlet(3).getWebType()).getClassName());
		assertEquals("OrderServlet", selected());
		onDialog(d -> click(button(d, "Cancel")));
		press("Add...");
		assertEquals(4, webApp.getServlets().size());
	}

	@Test
	public void addSuffixesTakenName() {
		// The first add takes new, and the later adds of the same JSP become new1 and new2.
		add(0, 2);
		add(0, 2);
		add(0, 2);
		assertEquals("new1", servlet(3).getServletName());
		assertEquals("new2", servlet(4).getServletName());
	}

	@Test
	public void newRunsWizard() {
		onDialog(d -> {
			all(d, Text.class).get(0).setText("com.acme.NewServlet");
			click(button(d, "Finish"));
		});
		press("New...");
		assertEquals("NewServlet", servlet(2).getServletName());
		assertEquals("NewServlet", selected());
		// The property is cleared before the assert, so a failure cannot leave it set for other
		// tests; while it is false, New... turns disabled once the selection updates.
		System.setProperty("j2ee.developmentRole", "false");
		select(table(), 0);
		boolean enabled = button(page(0), "New...").getEnabled();
		System.clearProperty("j2ee.developmentRole");
		assertFalse(enabled);
	}

	@Test
	public void removesServletAndWhatRefersToIt() {
		// Removing Hello also removes its mapping, filter mapping, extension and cache entry.
		select(table(), 0);
		press("Remove");
		assertEquals("Index", servlet(0).getServletName());
		assertEquals(1, webApp.getServlets().size());
		assertEquals(1, webApp.getServletMappings().size());
		assertTrue(webApp.getFilterMappings().isEmpty());
		assertTrue(model.getWebAppExtension().getExtendedServlets().isEmpty());
		assertTrue(((ServletCachingConfiguration) model.getWebAppExtension().getServletCacheConfigs().get(0)).getCachedServlets().isEmpty());
		assertEquals(1, table().getItemCount());
		assertFalse(button(page(0), "Remove").getEnabled());
	}

	@Test
	public void removeIn22KeepsFilterMappings() {
		// At 2.2 the filter mapping stays after the servlet is removed.
		webApp.eSet("version", "2.2");
		reopen();
		select(table(), 0);
		press("Remove");
		assertEquals(1, webApp.getServlets().size());
		assertEquals(1, webApp.getServletMappings().size());
		assertEquals(1, webApp.getFilterMappings().size());
	}

	@Test
	public void editOpensJspOrClass() {
		// null means no dialog opened, so Edit... opened the file itself.
		assertNull(edit(1));
		assertTrue(opened("index.jsp"));
		assertNull(edit(0));
		assertTrue(opened("HelloServlet.java"));
	}

	@Test
	public void editShowsErrorForMissingJspOrType() {
		// With the JSP deleted and the class set to a missing type, Edit... shows an error dialog
		// and opens no file.
		new File(folder.getRoot(), "SampleWeb/WebContent/index.jsp").delete();
		((ServletType) servlet(0).getWebType()).setClassName("com.acme.Gone");
		assertEquals("IWAE0003E Problems Opening Editor", edit(1));
		assertEquals("IWAE0005E Problems Opening Editor", edit(0));
		assertFalse(opened("index.jsp") || opened("Gone.java"));
	}

	@Test
	public void readOnlyRefusesChangesButEdits() {
		// Both buttons start disabled, with nothing selected.
		assertFalse(button(page(0), "Remove").getEnabled());
		assertFalse(button(page(0), "Edit...").getEnabled());
		reopenReadOnly();
		select(table(), 0);
		// In read-only mode none of these buttons opens a dialog or changes the servlets, yet
		// Edit... still opens the class.
		for (String b : new String[] { "New...", "Add...", "Remove" }) {
			int[] n = { 0 };
			onDialog(d -> {
				n[0]++;
				d.close();
			});
			press(b);
			assertEquals(b, 0, n[0]);
		}
		assertEquals(2, webApp.getServlets().size());
		assertNull(edit(0));
		assertTrue(opened("HelloServlet.java"));
	}
}

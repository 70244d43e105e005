/*
 * Tests the servlet extension section beside the servlet table on page 0: its markup language
 * table with Add..., Edit... and Remove, and the three local transaction combos. The buttons are
 * found through the second table's parent. mls and rows print the model and the table the same
 * way, as name:mime, so equal strings show that the table mirrors the model. In the sample,
 * servlet 0 has an extension with one markup language and servlet 1 has none, and the tests check
 * that a first change creates it.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.*;

import com.ibm.ejs.models.base.extensions.commonext.localtran.LocalTransaction;
import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;
import com.ibm.ejs.models.base.extensions.webappext.ServletExtension;
import com.ibm.etools.webapplication.Servlet;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class Ser_ExtensionSectionTest extends EditorTestCase {
	private String seen;

	private Table table(int i) {
		return all(page(0), Table.class).get(i);
	}

	private Button b(String text) {
		return button(table(1).getParent(), text);
	}

	private CCombo combo(int i) {
		return all(page(0), CCombo.class).get(i);
	}

	private ServletExtension ext(int i) {
		return model.getWebAppExtension().getServletExtension((Servlet) webApp.getServlets().get(i));
	}

	private String rows() {
		String s = "";
		for (int i = 0; i < table(1).getItemCount(); i++)
			s += table(1).getItem(i).getText(0) + ":" + table(1).getItem(i).getText(1) + ",";
		return s;
	}

	private String mls(int i) {
		String s = "";
		for (Object o : ext(i).getMarkupLanguages())
			s += ((MarkupLanguage) o).getName() + ":" + convert(((MarkupLanguage) o).getMimeType()) + ",";
		return s;
	}

	private static String convert(String s) {
		// A markup language may have no MIME type, which prints as empty.
		return s == null ? "" : s;
	}

	/**
	 * Records the wizard's starting name and MIME text, then blanks the name to read the Finish
	 * state and the message in the third text, and only then fills in the fields and finishes.
	 */
	private void wizard(String button, String name, String mime) {
		onDialog(d -> {
			List<Text> t = all(d, Text.class);
			Text n = t.get(0), m = t.get(1);
			seen = n.getText() + ":" + m.getText();
			n.setText(" ");
			seen += button(d, "Finish").isEnabled() + t.get(2).getText();
			n.setText(name);
			m.setText(mime);
			click(button(d, "Finish"));
		});
		click(b(button));
	}

	private String combos() {
		return combo(0).getText() + combo(1).getText() + combo(2).getText();
	}

	private void choose(int index) {
		// All three combos get the same index, one after another, and each is clicked so that its
		// listener fires.
		for (int i = 0; i < 3; i++) {
			combo(i).select(index);
			click(combo(i));
		}
		run();
	}

	@Test
	public void markupLanguages() {
		assertEquals("", rows());
		assertFalse(b("Add...").isEnabled() || b("Remove").isEnabled() || b("Edit...").isEnabled());
		select(table(0), 0);
		assertEquals("WML:text/vnd.wap.wml,", rows());
		assertTrue(b("Add...").isEnabled());
		wizard("Add...", "HTML", "text/html");
		// Add starts with empty fields, and a blank name disables Finish and shows the message.
		assertEquals(":false A markup language needs a name.", seen);
		assertEquals("WML:text/vnd.wap.wml,HTML:text/html,", mls(0));
		assertEquals(mls(0), rows());
		select(table(1), 1);
		wizard("Edit...", "XHTML", "");
		// Edit starts from the selected row's values, and an empty MIME type is then stored as
		// none.
		assertEquals("HTML:text/htmlfalse A markup language needs a name.", seen);
		assertEquals("WML:text/vnd.wap.wml,XHTML:,", mls(0));
		assertEquals(mls(0), rows());
		// Both selected rows are removed by one press.
		select(table(1), 0, 1);
		click(b("Remove"));
		assertEquals("", mls(0) + rows());
	}

	@Test
	public void addCreatesTheServletExtension() {
		select(table(0), 1);
		assertNull(ext(1));
		wizard("Add...", "VXML", "text/vxml");
		assertEquals("VXML:text/vxml,", mls(1));
		assertEquals(mls(1), rows());
	}

	@Test
	public void localTransaction() {
		select(table(0), 0);
		assertEquals("BeanMethodApplicationRollback", combos());
		choose(1);
		LocalTransaction t = ext(0).getLocalTransaction();
		assertEquals("ActivitySessionContainerAtBoundaryCommit", t.getStringBoundary() + t.getStringResolver() + t.getStringUnresolvedAction());
		select(table(0), 1);
		// A servlet without an extension shows empty combos; going back to servlet 0 shows the
		// stored choice.
		assertEquals("", combos());
		select(table(0), 0);
		assertEquals("ActivitySessionContainerAtBoundaryCommit", combos());
	}

	@Test
	public void comboCreatesTheServletExtension() {
		select(table(0), 1);
		assertNull(ext(1));
		choose(0);
		LocalTransaction t = ext(1).getLocalTransaction();
		assertEquals("BeanMethodApplicationRollback", t.getStringBoundary() + t.getStringResolver() + t.getStringUnresolvedAction());
		select(table(0), 0);
		select(table(0), 1);
		assertEquals("BeanMethodApplicationRollback", combos());
	}

	@Test
	public void version22HasNoCombos() {
		webApp.eSet("version", "2.2");
		reopen();
		select(table(0), 0);
		assertTrue(all(page(0), CCombo.class).isEmpty());
		assertEquals("WML:text/vnd.wap.wml,", rows());
	}

	@Test
	public void readOnlyChangesNothing() {
		reopenReadOnly();
		select(table(0), 0);
		// Read-only: the combos go back to the stored values, the model keeps its boundary, and
		// Remove deletes nothing.
		choose(1);
		assertEquals("BeanMethodApplicationRollback", combos());
		assertEquals("BeanMethod", ext(0).getLocalTransaction().getStringBoundary());
		select(table(1), 0);
		click(b("Remove"));
		assertEquals("WML:text/vnd.wap.wml,", mls(0));
		assertEquals(mls(0), rows());
	}
}

/*
 * Tests the References page: the EJB reference table, the details section's fields, and the JNDI
 * name shown by the binding part. The widgets are found by position: t holds the link, home,
 * remote, description and JNDI texts in that order, b the link browse, home browse, remote browse
 * and remove buttons, and type the bean type combo. state joins what the user sees, and m joins
 * the selected reference's model values, so one string compares each side.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.j2eeproject.J2EENature;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

public class RefE_DetailsSectionTest extends EditorTestCase {
	private Table table;
	private List<Text> t;
	private List<Button> b;
	private CCombo type;
	private String[] seen;

	@Before
	public void widgets() {
		table = all(page(1), Table.class).get(0);
		t = all(page(1), Text.class);
		b = all(page(1), Button.class);
		type = all(page(1), CCombo.class).get(0);
	}

	private EjbRef ref(int i) {
		return (EjbRef) webApp.getEjbRefs().get(i);
	}

	private static String m(EjbRef r) {
		// In these tests the value type reads 1 for a reference shown as Entity, 0 for one shown
		// as Session, and -1 after unlinking.
		return r.getLink() + "|" + r.getValueType() + "|" + r.getHome() + "|" + r.getRemote() + "|" + r.getDescription();
	}

	private String state() {
		String s = t.get(0).getText() + "|" + type.getText() + "|" + t.get(1).getText() + "|" + t.get(2).getText() + "|" + t.get(3).getText() + "|";
		// Flags follow a fixed order: link text, link browse, type, home, home browse, remote,
		// remote browse, description, remove; e.g. 110000011 for a linked reference enables only
		// the link field, its browse button, the description and remove.
		for (Control c : new Control[] { t.get(0), b.get(0), type, t.get(1), b.get(1), t.get(2), b.get(2), t.get(3), b.get(3) })
			s += c.getEnabled() ? 1 : 0;
		return s + "|" + t.get(4).getText();
	}

	private void choose(Button browse, int i) {
		// The action is queued before the click because the browse dialog runs its own loop; the
		// list's items are kept in seen.
		onDialog(d -> {
			org.eclipse.swt.widgets.List l = all(d, org.eclipse.swt.widgets.List.class).get(0);
			l.select(i);
			click(l);
			seen = l.getItems();
			click(button(d, "OK"));
		});
		click(browse);
	}

	@Test
	public void detailsFollowTheSelection() {
		// With no selection every control is disabled, and an unlinked reference enables all but
		// remove, 111111110.
		assertEquals("|||||000000000|", state());
		select(table, 0);
		assertEquals("SampleEJB.jar#Account|Entity|com.acme.ejb.AccountHome|com.acme.ejb.Account||110000011|ejb/com/acme/AccountHome", state());
		select(table, 1);
		assertEquals("|Session||||111111110|", state());
		select(table);
		assertEquals("|||||000000000|", state());
	}

	@Test
	public void descriptionAndTypeAreStored() {
		select(table, 1);
		t.get(3).setText("Catalog bean");
		t.get(3).notifyListeners(SWT.FocusOut, new Event());
		type.select(1);
		// Switching Session to Entity stores 1, and the description was already stored on
		// focus-out.
		click(type);
		assertEquals("null|1|null|null|Catalog bean", m(ref(1)));
		assertEquals("|Entity|||Catalog bean|111111110|", state());
	}

	@Test
	public void browseLinksABean() {
		select(table, 1);
		choose(b.get(0), 0);
		assertArrayEquals(new String[] { "Account (SampleEJB, SampleEAR)", "Catalog (SampleEJB, SampleEAR)" }, seen);
		assertEquals("SampleEJB.jar#Account|1|com.acme.ejb.AccountHome|com.acme.ejb.Account|null", m(ref(1)));
		// Linking a bean also fills home and remote and binds the JNDI name, which the binding
		// part then shows.
		assertEquals("ejb/com/acme/AccountHome", model.getWebAppBinding().getEjbRefBinding(ref(1)).getJndiName());
		assertEquals("SampleEJB.jar#Account|Entity|com.acme.ejb.AccountHome|com.acme.ejb.Account||110000011|ejb/com/acme/AccountHome", state());
	}

	@Test
	public void removeLinkClearsIt() {
		select(table, 0);
		click(b.get(3));
		assertEquals("null|-1|null|null|null", m(ref(0)));
		// The binding object stays, with its name unset.
		assertNull(model.getWebAppBinding().getEjbRefBinding(ref(0)).getJndiName());
		assertEquals("|||||111111110|", state());
	}

	@Test
	public void browseHomeAndRemote() {
		select(table, 1);
		choose(b.get(1), 1);
		assertArrayEquals(new String[] { "AccountHome", "CatalogHome" }, seen);
		choose(b.get(2), 0);
		assertArrayEquals(new String[] { "Account", "Catalog" }, seen);
		assertEquals("null|0|com.acme.ejb.CatalogHome|com.acme.ejb.Account|null", m(ref(1)));
		assertEquals("|Session|com.acme.ejb.CatalogHome|com.acme.ejb.Account||111111110|", state());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void linkFollowsModulePathsAndEARLevel() {
		IProject ear = project.getReferencingProjects()[0];
		Map m = EARNatureRuntime.getRuntime(ear).getModuleProjects();
		// Module keys are moved under folders, so the link becomes relative from web/ to ejb/;
		// after the EJB module is added back at its plain name, the next link is the bare bean
		// name.
		m.put("web/SampleWeb.war", m.remove("SampleWeb.war"));
		m.put("ejb/SampleEJB.jar", m.remove("SampleEJB.jar"));
		select(table, 1);
		choose(b.get(0), 0);
		assertEquals("../ejb/SampleEJB.jar#Account", ref(1).getLink());
		new EARNatureRuntime(ear, true).addModule("SampleEJB.jar", (J2EENature) m.get("ejb/SampleEJB.jar"));
		choose(b.get(0), 1);
		assertEquals("Catalog", ref(1).getLink());
		assertEquals("Catalog|Session|com.acme.ejb.CatalogHome|com.acme.ejb.Catalog||110000011|ejb/com/acme/CatalogHome", state());
	}

	@Test
	public void noInterfacesMessage() {
		// With the EJB module gone from the EAR, the home and remote browse dialogs each show a
		// message with OK disabled, and Cancel leaves the reference as it was.
		EARNatureRuntime.getRuntime(project.getReferencingProjects()[0]).getModuleProjects().remove("SampleEJB.jar");
		select(table, 1);
		for (int i = 1; i < 3; i++) {
			onDialog(d -> {
				List<Label> l = all(d, Label.class);
				seen = new String[] { l.get(l.size() - 1).getText(), "" + button(d, "OK").getEnabled() };
				click(button(d, "Cancel"));
			});
			click(b.get(i));
			assertArrayEquals(new String[] { i == 1 ? "IWAI0001I No home interfaces exist." : "IWAI0002I No remote interfaces exist.", "false" }, seen);
		}
		assertEquals("null|0|null|null|null", m(ref(1)));
	}

	@Test
	public void readOnlyRefusesChanges() {
		// In read-only mode the description, the type choice and the remove click change nothing,
		// and only the controls flagged in 010010101 stay enabled.
		reopenReadOnly();
		widgets();
		select(table, 0);
		t.get(3).setText("x");
		t.get(3).notifyListeners(SWT.FocusOut, new Event());
		type.select(0);
		click(type);
		click(b.get(3));
		assertEquals("SampleEJB.jar#Account|1|com.acme.ejb.AccountHome|com.acme.ejb.Account|null", m(ref(0)));
		assertEquals("SampleEJB.jar#Account|Entity|com.acme.ejb.AccountHome|com.acme.ejb.Account||010010101|ejb/com/acme/AccountHome", state());
	}
}

/*
 * Tests the Authorized Roles dialog for the first servlet, whose sample refs hold only admin. open
 * counts the web app's notifications and checks that the button stays disabled with no servlet or
 * with two servlets selected. It then selects one row and clicks the button with the dialog action
 * queued. see appends each listed role with + when checked and - when not, and refs prints the
 * servlet's refs as name/link.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.etools.j2ee.common.SecurityRoleRef;
import com.ibm.etools.webapplication.Servlet;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

public class SecurityRoleRefDialogTest extends EditorTestCase {
	private String seen = "";
	private int notices;

	private Servlet hello() {
		return (Servlet) webApp.getServlets().get(0);
	}

	private String refs() {
		String s = "";
		for (Object o : hello().getSecurityRoleRefs())
			s += ((SecurityRoleRef) o).getName() + "/" + ((SecurityRoleRef) o).eGet("link") + " ";
		return s;
	}

	private static TableItem[] items(Shell d) {
		return all(d, Table.class).get(0).getItems();
	}

	private void see(Shell d) {
		for (TableItem i : items(d))
			seen += i.getText() + (i.getChecked() ? "+" : "-");
	}

	private void open(Consumer<Shell> action) {
		webApp.eAdapters().add((o, f) -> notices++);
		Table servlets = all(page(0), Table.class).get(0);
		Button roles = button(page(0), "Authorized Roles...");
		assertFalse(roles.getEnabled());
		select(servlets, 0, 1);
		assertFalse(roles.getEnabled());
		select(servlets, 0);
		onDialog(action);
		click(roles);
	}

	@Test
	public void listsRolesSelectsAllDeselectsAllAndCancels() {
		open(d -> {
			see(d);
			click(button(d, "Select All"));
			see(d);
			click(button(d, "Deselect All"));
			see(d);
			click(button(d, "Cancel"));
		});
		// Three snapshots of three roles: as stored, after Select All, and after Deselect All;
		// Cancel then leaves the refs and the web app untouched.
		assertEquals("admin+manager-user-admin+manager+user+admin-manager-user-", seen);
		assertEquals("admin/admin ", refs());
		assertEquals(0, notices);
	}

	@Test
	public void okAddsCheckedAndRemovesUnchecked() {
		open(d -> {
			items(d)[0].setChecked(false);
			items(d)[2].setChecked(true);
			click(button(d, "OK"));
		});
		assertEquals("user/user ", refs());
	}

	@Test
	public void okWithoutChangeRunsNoCommand() {
		open(d -> click(button(d, "OK")));
		assertEquals(0, notices);
	}

	@Test
	public void refToUndefinedRoleIsHiddenAndRemovedOnOk() {
		// A ref to a role the web app does not define is left out of the list, and OK drops it
		// from the servlet.
		SecurityRoleRef ghost = new SecurityRoleRef();
		ghost.setName("ghost");
		hello().getSecurityRoleRefs().add(ghost);
		open(d -> {
			see(d);
			click(button(d, "OK"));
		});
		assertEquals("admin+manager-user-", seen);
		assertEquals("admin/admin ", refs());
	}
}

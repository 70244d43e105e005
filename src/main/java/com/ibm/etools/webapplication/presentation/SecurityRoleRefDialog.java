/*
 * A modal, resizable dialog lets the user choose which of a servlet's web app security roles the
 * servlet references, and writes that choice back as SecurityRoleRef objects through the editing
 * domain. The constructor calls create(), so createDialogArea and its update() run before any
 * servlet is set. For that reason update() runs again from setInput and does nothing useful until
 * both the viewer and the servlet exist. On OK, okPressed compares the checked roles with the
 * servlet's existing references by name and builds one compound command of adds and removes.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.common.command.CompoundCommand;
import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.emf.edit.command.RemoveCommand;
import com.ibm.etools.emf.edit.ui.provider.AdapterFactoryContentProvider;
import com.ibm.etools.emf.notify.AdapterFactory;
import com.ibm.etools.emf.ref.RefRegister;
import com.ibm.etools.j2ee.common.CommonFactory;
import com.ibm.etools.j2ee.common.CommonPackage;
import com.ibm.etools.j2ee.common.SecurityRole;
import com.ibm.etools.j2ee.common.SecurityRoleRef;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;
import com.ibm.etools.j2ee.common.presentation.CommonTableLabelProvider;
import com.ibm.etools.j2ee.common.presentation.FocusTextCellEditor;
import com.ibm.etools.j2ee.common.presentation.MOFCellModifier;
import com.ibm.etools.j2ee.common.presentation.MOFLabelProvider;
import com.ibm.etools.j2ee.common.presentation.SingleTableColumnMaximizer;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.WebApp;
import com.ibm.etools.webapplication.WebapplicationPackage;
import com.ibm.etools.webapplication.nls.ResourceHandler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.help.WorkbenchHelp;

public class SecurityRoleRefDialog extends Dialog {
	/**
	 * Built from the editing domain's adapter factory; it supplies the viewer's rows for whatever
	 * input update() sets.
	 */
	protected AdapterFactoryContentProvider tableTreeContentProvider;
	protected IStructuredTextEditingDomain editingDomain;
	/**
	 * Stays null until setInput is called; okPressed reads it without a check, so setInput must
	 * come before OK is pressed.
	 */
	protected Servlet servlet = null;
	/**
	 * Null until createDialogArea runs, which update() checks before touching the viewer.
	 */
	protected CheckboxTableViewer securityRoleRefViewer = null;

	public SecurityRoleRefDialog(IStructuredTextEditingDomain editingDomain, Shell parent) {
		super(parent);

		this.editingDomain = editingDomain;

		AdapterFactory adapterFactory = this.editingDomain.getAdapterFactory();
		tableTreeContentProvider = new AdapterFactoryContentProvider(adapterFactory);

		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		// create() builds the shell and the dialog area now, so getShell() below is non-null and
		// the viewer already exists when setInput is called.
		create();

		getShell().setText(ResourceHandler.getString("Select_Authorized_Roles_UI_")); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent) {
		Composite mainPanel = new Composite(parent, SWT.NONE);
		GridLayout mainLayout = new GridLayout();
		mainLayout.numColumns = 1;
		mainPanel.setLayout(mainLayout);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		mainPanel.setLayoutData(data);

		// control for the table
		Table table = new Table(mainPanel, SWT.CHECK | SWT.BORDER);
		TableColumn column1 = new TableColumn(table, SWT.NONE);
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(100));
		table.setLayout(layout);
		table.setHeaderVisible(true);
		column1.setText(ResourceHandler.getString("Role_Name_UI_")); //$NON-NLS-1$

		securityRoleRefViewer = new CheckboxTableViewer(table);
		// The role-name attribute supplies both the cell label text and the column property name
		// passed to the cell modifier.
		EAttribute roleNameFeature = getCommonPackage().getSecurityRole_RoleName();
		ILabelProvider labelProviders[] = new ILabelProvider[1];
		labelProviders[0] = new MOFLabelProvider(roleNameFeature);
		CellEditor cellEditors[] = new CellEditor[1];
		cellEditors[0] = new FocusTextCellEditor(table);
		String columnLabels[] = new String[1];
		columnLabels[0] = roleNameFeature.getName();

		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.verticalSpan = 2;
		// Asks for an initial table height of 150 pixels; grabExcessVerticalSpace lets it grow
		// when the dialog is resized.
		data.heightHint = 150;
		table.setLayoutData(data);
		securityRoleRefViewer.setContentProvider(tableTreeContentProvider);
		securityRoleRefViewer.setLabelProvider(new CommonTableLabelProvider(labelProviders));
		securityRoleRefViewer.setCellEditors(cellEditors);
		securityRoleRefViewer.setCellModifier(new MOFCellModifier(editingDomain));
		securityRoleRefViewer.setColumnProperties(columnLabels);
		// show only the web app's security roles
		securityRoleRefViewer.addFilter(new WebapplicationFilter(3));

		Composite panel = new Composite(mainPanel, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		panel.setLayout(layout1);
		data = new GridData();
		data.horizontalAlignment = GridData.END;
		data.horizontalIndent = 0;
		panel.setLayoutData(data);

		Button selectAll = new Button(panel, SWT.PUSH);
		selectAll.setText(ResourceHandler.getString("Select_all_UI_")); //$NON-NLS-1$
		selectAll.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				securityRoleRefViewer.setAllChecked(true);

			}
		});

		Button deselectAll = new Button(panel, SWT.PUSH);
		deselectAll.setText(ResourceHandler.getString("Deselect_all_UI_")); //$NON-NLS-1$
		deselectAll.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				securityRoleRefViewer.setAllChecked(false);

			}
		});

		// Called from the constructor's create(), servlet is still null here, so this only clears
		// the viewer input.
		update();
		new SingleTableColumnMaximizer(table);
		return mainPanel;
	}

	/**
	 * Looks up the registered package metadata by key; its role-name attribute drives the label
	 * provider.
	 */
	protected CommonPackage getCommonPackage() {
		return (CommonPackage) RefRegister.getPackage("common.xmi"); //$NON-NLS-1$
	}

	/**
	 * Gives the Servlet securityRoleRefs feature that the add and remove commands target.
	 */
	protected WebapplicationPackage getWebapplicationPackage() {
		return (WebapplicationPackage) RefRegister.getPackage("webapplication.xmi"); //$NON-NLS-1$
	}

	protected void okPressed() {
		/**
		 * All changes are collected into one compound command:
		 * 
		 * 1. Construct a Hashtable of all existing SecurityRoleRefs, keyed by name.
		 * 2. For each checked role, add a new SecurityRoleRef if none exists yet;
		 * otherwise remove the existing one from the Hashtable.
		 * 3. Each entry left in the Hashtable is no longer checked and is removed.
		 * 
		 * The compound command is executed only if something changed.
		 */
		Hashtable hashtable = new Hashtable();
		// Each add or remove is appended to compoundCommand, so one execute applies every change.
		AddCommand add = null;
		RemoveCommand del = null;
		CompoundCommand compoundCommand = new CompoundCommand();
		compoundCommand.setLabel(ResourceHandler.getString("Security_role_changes_UI_")); //$NON-NLS-1$
		boolean changed = false;

		// If two references share a name, the later one overwrites the earlier in the table, so
		// only the last of them can be matched or removed.
		List oldElements = servlet.getSecurityRoleRefs();
		if (oldElements != null) {
			for (Iterator it = oldElements.iterator(); it.hasNext();) {
				SecurityRoleRef element = (SecurityRoleRef) it.next();
				hashtable.put(element.getName(), element);
			}
		}

		Object newElements[] = securityRoleRefViewer.getCheckedElements();
		// With nothing checked, every existing reference stays in the table and is removed below.
		if ((newElements != null) && (newElements.length > 0)) {
			CommonFactory factory = WebapplicationPlugin.getPlugin().getCommonFactory();
			SecurityRoleRef securityRoleRef = null;

			for (int i = 0; i < newElements.length; i++) {
				String nameString = ((SecurityRole) newElements[i]).getRoleName();
				// For example, with existing references A and B and checked roles B and C, C gets
				// a new reference, B is dropped from the table, and A remains there to be removed.
				if (hashtable.get(nameString) == null) {
					securityRoleRef = factory.createSecurityRoleRef();
					securityRoleRef.setName(nameString);
					// The new reference's link is set to the same string as its name.
					securityRoleRef.setLink(nameString);
					changed = true;

					add = (AddCommand) AddCommand.create(editingDomain, servlet, getWebapplicationPackage().getServlet_SecurityRoleRefs(), securityRoleRef);
					add.setLabel(ResourceHandler.getString("New_security_role_referenc_UI_")); //$NON-NLS-1$
					compoundCommand.append(add);
				}
				else {
					hashtable.remove(nameString);
				}
				
			}
		}

		// Entries still here had no checked role of the same name, including references whose name
		// matches no role in the web app.
		if (hashtable.size() > 0) {
			changed = true;
			Enumeration enu = hashtable.elements();
			while (enu.hasMoreElements()) {
				SecurityRoleRef securityRoleRef = (SecurityRoleRef) enu.nextElement();
				del = (RemoveCommand) RemoveCommand.create(editingDomain, servlet, getWebapplicationPackage().getServlet_SecurityRoleRefs(), securityRoleRef);
				del.setLabel(ResourceHandler.getString("remove_security_role_refer_UI_")); //$NON-NLS-1$
				compoundCommand.append(del);
			}
		}
		// If nothing was added or removed, no command is executed, so nothing is put on the
		// domain's command stack.
		if (changed) {
			editingDomain.execute(compoundCommand);
		}
		// The dialog closes only after the compound command has run.
		super.okPressed();
	}

	public void setInput(Servlet aServlet) {
		// Storing the servlet and then calling update() rebuilds the table and its checks from
		// that servlet.
		servlet = aServlet;
		update();
	}

	public void setHelp(String contextId) {
		// The context id is prefixed with the plug-in's id, and the help is attached to the parent
		// shell, not to this dialog's shell.
		WorkbenchHelp.setHelp(getParentShell(), new String[] { "com.ibm.etools.webapplicationedit." + contextId}); //$NON-NLS-1$
	}

	/**
	 * Shows the security roles of the Servlet's web app in the table and checks
	 * those roles that are referenced by the Servlet's SecurityRoleRefs.
	 */
	private void update() {
		// Skipped while the dialog area has not been built, for example if setInput were called
		// before create().
		if (securityRoleRefViewer != null) {
			if (servlet != null) {
				WebApp webApp = servlet.getWebApp();
				// The web app's roles become the table rows; the filter set up in createDialogArea
				// decides which children are shown.
				securityRoleRefViewer.setInput(webApp);

				Vector securityRoles = new Vector();
				List securityRoleRefs = servlet.getSecurityRoleRefs();
				/**
				 * Check the SecurityRole objects that match the names of the
				 * existing SecurityRoleRefs.
				 */
				if (securityRoleRefs != null) {
					SecurityRoleRef securityRoleRef = null;
					SecurityRole securityRole = null;
					// Maps role name to role so each reference can be matched in one lookup; with
					// duplicate role names the last one wins.
					Hashtable hashtable = new Hashtable();
					for (Iterator it = webApp.getSecurityRoles().iterator(); it.hasNext();) {
						securityRole = (SecurityRole) it.next();
						hashtable.put(securityRole.getRoleName(), securityRole);
					}
					Object object = null;
					for (Iterator it = securityRoleRefs.iterator(); it.hasNext();) {
						securityRoleRef = (SecurityRoleRef) it.next();
						object = hashtable.get(securityRoleRef.getName());
						// A reference whose name matches no role is ignored here, so it shows no
						// check and okPressed will remove it.
						if (object != null) {
							securityRoles.add(object);
						}
					}
					// Replaces all checks at once; roles that no reference names are left
					// unchecked.
					securityRoleRefViewer.setCheckedElements(securityRoles.toArray());
				}
			}
			else {
				// Without a servlet the table is emptied rather than showing a previous servlet's
				// roles.
				securityRoleRefViewer.setInput(null);
			}
		}
	}

}

/*
 * Extends the filtered file dialog with a second source. One radio button goes with the inherited
 * file list and the other with a list of every HttpServlet subtype in the project. Switching
 * between them enables only the active list, clears both lists' selections and resets the result.
 * getSelectedItem tells the caller which source was active.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.j2ee.common.dialogs.FilteredFileSelectionDialog;
import com.ibm.etools.j2ee.plugin.J2EEPlugin;
import com.ibm.etools.webapplication.nls.ResourceHandler;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/** Chooses a JSP file under the input folder (item 0) or a servlet class of the project (item 1). */
public class MultiSelectFilteredFileSelectionDialog extends FilteredFileSelectionDialog {
	private final IProject fProject;
	/**
	 * 0 while the JSP button is on and 1 while the servlet button is on; it starts at 0 to match
	 * the preselected JSP button.
	 */
	private int fSelectedItem;

	public MultiSelectFilteredFileSelectionDialog(Shell parent, String title, String message, String[] extensions, boolean allowMultiple, IProject project) {
		super(parent, title, message, extensions, allowMultiple);
		fProject = project;
	}

	public int getSelectedItem() {
		return fSelectedItem;
	}

	protected void createSelectionArea(Composite parent) {
		Button jspButton = new Button(parent, SWT.RADIO);
		jspButton.setText(ResourceHandler.getString("JSP_file_UI_")); //$NON-NLS-1$
		jspButton.setSelection(true);
		// The inherited area is created between the two radio buttons so the file list sits under
		// the JSP choice; fList is read only after this call.
		super.createSelectionArea(parent);
		final org.eclipse.swt.widgets.List files = fList;
		final Button servletButton = new Button(parent, SWT.RADIO);
		servletButton.setText(ResourceHandler.getString("Servlet_class_UI_")); //$NON-NLS-1$
		IType[] types = J2EEPlugin.getPlugin().getJavaProject(fProject).getAllSubtypes("javax.servlet.http.HttpServlet"); //$NON-NLS-1$
		String[] names = new String[types.length];
		for (int i = 0; i < types.length; i++)
			names[i] = types[i].getFullyQualifiedName();
		final org.eclipse.swt.widgets.List classes = createList(parent, Arrays.asList(types), names);
		// Disabled at first because the JSP choice starts selected.
		classes.setEnabled(false);
		// Only the servlet button listens: SWT sends Selection to a radio button both when it
		// turns on and when it turns off, so this one listener sees every switch.
		servletButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				fSelectedItem = servletButton.getSelection() ? 1 : 0;
				files.setEnabled(fSelectedItem == 0);
				classes.setEnabled(fSelectedItem == 1);
				files.deselectAll();
				classes.deselectAll();
				setResult(null);
			}
		});
	}
}

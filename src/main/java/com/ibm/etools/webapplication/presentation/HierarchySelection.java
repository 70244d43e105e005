/*
 * Lets the user pick one subtype of a named type from the Java projects of the given projects. The
 * constructor gathers every subtype into fTypes. When the dialog is drawn with no types, it shows
 * the error text and OK stays disabled. Otherwise an upper list holds the sorted simple names.
 * Picking a name refills fShownTypes and the lower list with that name's packages, selects the
 * first one and passes that type to setResult. The label and error setters must be called before
 * the dialog creates its contents, because only createSelectionArea reads them.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.j2ee.plugin.J2EEPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

/**
 * Chooses a type of the given projects that extends the given type: the upper list holds the
 * types' simple names, the lower one the packages of the types of the chosen name.
 */
public class HierarchySelection extends SelectionStatusDialog {
	private final List<IType> fTypes = new ArrayList<>();
	/**
	 * Types whose simple name is picked in the upper list, in the lower list's item order, so item
	 * i of the lower list is entry i.
	 */
	private final List<IType> fShownTypes = new ArrayList<>();
	private String fUpperListLabel, fLowerListLabel, fErrorMessage;

	public HierarchySelection(Shell parent, String superTypeName, IProject[] projects, int style) {
		super(parent);
		for (IProject project : projects)
			fTypes.addAll(Arrays.asList(J2EEPlugin.getPlugin().getJavaProject(project).getAllSubtypes(superTypeName)));
	}

	public void setUpperListLabel(String label) {
		fUpperListLabel = label;
	}

	public void setLowerListLabel(String label) {
		fLowerListLabel = label;
	}

	/** Shown instead of the lists when no type matches. */
	public void setErrorMessage(String message) {
		fErrorMessage = message;
	}

	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// With no matching type nothing can be chosen, so OK stays off and Cancel remains the only
		// way out.
		getButton(IDialogConstants.OK_ID).setEnabled(!fTypes.isEmpty());
		return contents;
	}

	protected void createSelectionArea(Composite parent) {
		if (fTypes.isEmpty()) {
			new Label(parent, SWT.NONE).setText(fErrorMessage);
			return;
		}
		// TreeSet sorts the names and drops duplicates, so two classes named Foo in different
		// packages appear once above and are told apart below.
		TreeSet<String> names = new TreeSet<>();
		for (IType type : fTypes)
			names.add(type.getElementName());
		new Label(parent, SWT.NONE).setText(fUpperListLabel);
		final org.eclipse.swt.widgets.List upper = createList(parent, new ArrayList<>(names), names.toArray(new String[0]));
		new Label(parent, SWT.NONE).setText(fLowerListLabel);
		final org.eclipse.swt.widgets.List lower = createList(parent, fShownTypes, new String[0]);
		upper.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				fShownTypes.clear();
				lower.removeAll();
				for (IType type : fTypes) {
					if (type.getElementName().equals(upper.getItem(upper.getSelectionIndex()))) {
						fShownTypes.add(type);
						String name = type.getFullyQualifiedName();
						// Keeps only the package: a.b.Foo gives a.b. A default-package type has no
						// dot, so lastIndexOf gives -1, Math.max makes it 0 and the item is empty.
						lower.add(name.substring(0, Math.max(name.lastIndexOf('.'), 0)));
					}
				}
				// The first type of the chosen name is preselected and made the result, so OK
				// yields a type even without a click in the lower list.
				lower.select(0);
				setResult(fShownTypes.get(0));
			}
		});
	}
}

/*
 * Base of the web application editor's sections. The constructor takes the editing domain.
 * setInput then takes the edit model and reads from it the web app, the WebSphere extension (only
 * for sections marked IExtensionSection) and the read-only flag. It hands the extension, or else
 * the web app, to the content provider through a private viewer whose refresh calls this section's
 * refresh. Helpers create labelled fields and run labelled set commands through the domain. They
 * also send control events to empty handle methods that subclasses override; selections from other
 * viewers arrive via selectionChanged.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.ejs.models.base.extensions.webappext.WebAppExtension;
import com.ibm.ejs.models.base.extensions.webappext.WebappextPackage;
import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.emf.notify.AdapterFactory;
import com.ibm.etools.emf.ref.RefRegister;
import com.ibm.etools.j2ee.common.CommonPackage;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;
import com.ibm.etools.j2ee.common.presentation.MOFAdapterFactoryContentProvider;
import com.ibm.etools.webapplication.WebApp;
import com.ibm.etools.webapplication.WebapplicationPackage;
import com.ibm.etools.webtools.flatui.FlatPageSection;
import com.ibm.etools.webtools.flatui.FlatWidgetFactory;
import com.ibm.itp.wt.nature.WebEditModel;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A section of the web application editor. Its content provider refreshes it when the model
 * object it edits changes; selections in another section's table reach handleTableSelectionChanged.
 */
public abstract class WebSection extends FlatPageSection implements ISelectionChangedListener {
	protected IStructuredTextEditingDomain fEditingDomain;
	protected WebEditModel fEditModel;
	protected WebApp fWebApp;
	protected WebAppExtension fWebAppExt;
	protected MOFAdapterFactoryContentProvider fMOFAFContentProvider;
	/**
	 * Set in setInput and read by hookControl, so setInput must come first for fields to be
	 * disabled.
	 */
	protected boolean fReadOnly;
	protected boolean fInFocusLost;
	private IContentProvider fContentProvider;
	private Control fControl;

	/**
	 * Minimal viewer given to the content provider. Its control is the section's control, its
	 * selection is always empty and setting input or selection does nothing. Its refresh redraws
	 * the whole section, so a provider that refreshes its viewer refreshes this section.
	 */
	private final Viewer fSectionViewer = new Viewer() {
		public Control getControl() { return fControl; }
		public Object getInput() { return null; }
		public ISelection getSelection() { return StructuredSelection.EMPTY; }
		public void refresh() { WebSection.this.refresh(); }
		public void setInput(Object input) {}
		public void setSelection(ISelection selection, boolean reveal) {}
	};

	public WebSection(IWebAppEditorData editorData) {
		fEditingDomain = editorData.getEditingDomain();
	}

	/**
	 * Each call looks the package up in RefRegister by its registered name; nothing is cached
	 * here.
	 */
	public static WebapplicationPackage getWebapplicationPackage() {
		return (WebapplicationPackage) RefRegister.getPackage("webapplication.xmi"); //$NON-NLS-1$
	}

	public static WebappextPackage getWebappextPackage() {
		return (WebappextPackage) RefRegister.getPackage("webappext.xmi"); //$NON-NLS-1$
	}

	public static CommonPackage getCommonPackage() {
		return (CommonPackage) RefRegister.getPackage("common.xmi"); //$NON-NLS-1$
	}

	public abstract void initialize();

	public Control createControl(Composite parent, FlatWidgetFactory factory) {
		// Kept so that fSectionViewer.getControl can return it; it is null until this method runs.
		return fControl = super.createControl(parent, factory);
	}

	public abstract void refresh();

	public AdapterFactory getAdapterFactory() {
		return fEditingDomain.getAdapterFactory();
	}

	/** Sections that work on files or types of the project take it here. */
	public void setProject(IProject project) {
	}

	public void setContentProvider(IContentProvider provider) {
		fContentProvider = provider;
	}

	public void setProviders(AdapterFactory adapterFactory) {
		setContentProvider(fMOFAFContentProvider);
	}

	public void setInput(Object input) {
		fEditModel = (WebEditModel) input;
		fWebApp = fEditModel.getWebApp();
		// Only IExtensionSection sections read the extension; for any other section this step
		// leaves fWebAppExt untouched.
		if (this instanceof IExtensionSection)
			fWebAppExt = fEditModel.getWebAppExtension();
		fReadOnly = fEditModel.isReadOnly();
		// Without a provider the section gets no model notices. With one, the old input is passed
		// as null and the new input is the extension if set, else the web app.
		if (fContentProvider != null)
			fContentProvider.inputChanged(fSectionViewer, null, fWebAppExt != null ? fWebAppExt : fWebApp);
	}

	/** Not OK while the edit model is read-only. */
	public IStatus validateState() {
		// Asks the model each time instead of using fReadOnly, so a change since setInput still
		// counts.
		return fEditModel.isReadOnly() ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}

	/** Runs a labelled command that sets the owner's feature; does nothing without a feature. */
	public void setCommand(String label, Object owner, EStructuralFeature feature, Object value) {
		if (feature != null) {
			Command command = SetCommand.create(fEditingDomain, owner, feature, value);
			((AbstractCommand) command).setLabel(label);
			fEditingDomain.execute(command);
		}
	}

	public String convertNull(String s) {
		// Null becomes empty text, because SWT's Text.setText rejects null.
		return s == null ? "" : s; //$NON-NLS-1$
	}

	public Text createText(Composite parent, String label) {
		return createText(SWT.SINGLE, parent, label);
	}

	public Text createText(int style, Composite parent, String label) {
		fWf.createLabel(parent, label);
		Text text = fWf.createText(parent, style);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}

	public CCombo createCombo(Composite parent, String label) {
		fWf.createLabel(parent, label);
		CCombo combo = fWf.createCCombo(parent);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return combo;
	}

	public void updateText(Text text, String value) {
		text.setText(convertNull(value));
	}

	public void updateCombo(CCombo combo, int index) {
		// A negative index, such as -1 from getSelectionIndex when nothing is chosen, clears the
		// text instead of reading an item.
		combo.setText(index < 0 ? "" : combo.getItem(index)); //$NON-NLS-1$
	}

	/** Routes a button's selection to handleButtonSelected and a combo's to handleCComboSelected. */
	public void addSelectionListener(final Control control) {
		control.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				// Chosen by the control's class when the event fires; the raw event is wrapped as
				// a SelectionEvent for the typed handlers.
				if (control instanceof CCombo)
					handleCComboSelected(new SelectionEvent(e));
				else
					handleButtonSelected(new SelectionEvent(e));
			}
		});
	}

	public void addFocusListener(Control control) {
		control.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				handleFocusLost(e);
			}
		});
	}

	/** A field of a read-only edit model cannot be changed. */
	public void hookControl(Control control) {
		// Only disables; nothing here enables a control again if the model later becomes writable.
		if (fReadOnly)
			control.setEnabled(false);
	}

	public Object getSelectedObject(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// Both an empty and a multiple selection give null.
		return selection.size() == 1 ? selection.getFirstElement() : null;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		handleTableSelectionChanged(event);
	}

	/**
	 * Empty hooks; subclasses override the ones whose events they care about.
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent event) {
	}

	protected void handleFocusLost(FocusEvent e) {
	}

	protected void handleButtonSelected(SelectionEvent e) {
	}

	protected void handleCComboSelected(SelectionEvent e) {
	}
}

/*
 * Builds the web deployment descriptor editor as a tab folder of three pages over the project's
 * web edit model, and serves as the shared editor data that each section gets in its constructor.
 * createPartControl makes the pages in a fixed order, and every section goes through add, which
 * initializes it, gives it the project and the edit model, and lays its control into the page. On
 * the Servlets page, the servlet table's selection drives the extension section and the roles
 * button. On the References page, one table's selection drives both the details section and a
 * binding part that shows the selected reference's JNDI name and builds commands that write it.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.ejs.models.base.bindings.commonbnd.EjbRefBinding;
import com.ibm.ejs.models.base.bindings.webappbnd.WebAppBinding;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.emf.edit.ui.provider.AdapterFactoryContentProvider;
import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;
import com.ibm.etools.j2ee.common.presentation.MOFLabelProvider;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.sections.Ext_GeneralSection;
import com.ibm.etools.webapplication.presentation.sections.RefE_DetailsSection;
import com.ibm.etools.webapplication.presentation.sections.Ser_ExtensionSection;
import com.ibm.etools.webapplication.presentation.sections.Ser_ServletsSection;
import com.ibm.etools.webtools.flatui.FlatWidgetFactory;
import com.ibm.itp.wt.nature.J2EEWebNatureRuntime;
import com.ibm.itp.wt.nature.WebEditModel;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/** The web deployment descriptor editor of a web project: the Servlets, References and Extensions pages. */
public class WebapplicationEditor implements IWebAppEditorData {
	public static final String SERVLET_CHANGE = ResourceHandler.getString("Servlet_change_UI_"); //$NON-NLS-1$

	private final IProject fProject;
	private final WebEditModel fEditModel;
	/**
	 * Shared by every page, button, table and composite this editor makes, and handed to each
	 * section's createControl as well.
	 */
	private final FlatWidgetFactory fWidgetFactory = new FlatWidgetFactory();

	public WebapplicationEditor(IProject project) {
		fProject = project;
		// Fetched once per editor; each section gets this same model as input, and the binding
		// part reads its bindings from it.
		fEditModel = J2EEWebNatureRuntime.getRuntime(project).getWebEditModel();
	}

	public boolean getIsServlet2_3() {
		// The version string is compared exactly: "2.3" gives true, while "2.2", any other text or
		// a null version gives false, because equals is called on the literal.
		return "2.3".equals(fEditModel.getWebApp().getVersion()); //$NON-NLS-1$
	}

	public IStructuredTextEditingDomain getEditingDomain() {
		return fEditModel.getEditingDomain();
	}

	/**
	 * Pages are added as Servlets, References, Extensions, so their tab indexes are 0, 1 and 2;
	 * code that finds a page by index depends on this order.
	 */
	public void createPartControl(Composite parent) {
		TabFolder folder = new TabFolder(parent, SWT.NONE);
		createServletsPage(createPage(folder, ResourceHandler.getString("Servlets_UI_"))); //$NON-NLS-1$
		createReferencesPage(createPage(folder, ResourceHandler.getString("References_UI_"))); //$NON-NLS-1$
		add(new Ext_GeneralSection(this), createPage(folder, ResourceHandler.getString("Extensions_UI_")), GridData.FILL_HORIZONTAL); //$NON-NLS-1$
	}

	/**
	 * Each page is a two-column grid with equal widths, so two controls added in a row sit side by
	 * side and the next one wraps to the following row.
	 */
	private Composite createPage(TabFolder folder, String title) {
		Composite page = fWidgetFactory.createComposite(folder);
		page.setLayout(new GridLayout(2, true));
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(title);
		item.setControl(page);
		return page;
	}

	/**
	 * The section gets its project and input before createControl builds its widgets. The returned
	 * control takes the grid style, e.g. FILL_BOTH lets it grow both ways.
	 */
	private void add(WebSection section, Composite page, int layoutStyle) {
		section.initialize();
		section.setProject(fProject);
		section.setInput(fEditModel);
		section.createControl(page, fWidgetFactory).setLayoutData(new GridData(layoutStyle));
	}

	private void createServletsPage(final Composite page) {
		final Ser_ServletsSection servlets = new Ser_ServletsSection(this);
		Ser_ExtensionSection extension = new Ser_ExtensionSection(this);
		add(servlets, page, GridData.FILL_BOTH);
		add(extension, page, GridData.FILL_BOTH);
		// Added after both sections exist, so selecting servlets in the table changes what the
		// extension section shows.
		servlets.fTableViewer.addSelectionChangedListener(extension);
		final Button roles = fWidgetFactory.createButton(page, ResourceHandler.getString("Authorized_roles..._UI_"), SWT.PUSH); //$NON-NLS-1$
		// Starts disabled; the listener below enables it only when exactly one servlet is
		// selected, so zero or two selected rows leave it off.
		roles.setEnabled(false);
		servlets.fTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				roles.setEnabled(((IStructuredSelection) event.getSelection()).size() == 1);
			}
		});
		roles.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				// Runs only while enabled, so the selection holds one element, which the cast
				// takes as a Servlet; the dialog opens over the page's shell.
				SecurityRoleRefDialog dialog = new SecurityRoleRefDialog(getEditingDomain(), page.getShell());
				dialog.setInput((Servlet) ((IStructuredSelection) servlets.fTableViewer.getSelection()).getFirstElement());
				dialog.open();
			}
		});
	}

	/**
	 * The table spans two rows of the left column, so the details section and the binding part
	 * stack in the right column beside it.
	 */
	private void createReferencesPage(Composite page) {
		Table table = fWidgetFactory.createTable(page, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 2;
		table.setLayoutData(data);
		TableViewer references = new TableViewer(table);
		// Rows come from the web app's children through the editing domain's adapter factory,
		// narrowed by the filter below, and each row is labelled with its EjbRef name feature.
		references.setContentProvider(new AdapterFactoryContentProvider(getEditingDomain().getAdapterFactory()));
		references.setLabelProvider(new MOFLabelProvider(WebSection.getCommonPackage().getEjbRef_Name()));
		references.addFilter(new WebapplicationFilter(2));
		references.setInput(fEditModel.getWebApp());
		RefE_DetailsSection details = new RefE_DetailsSection(this);
		add(details, page, GridData.FILL_HORIZONTAL);
		// Called after add, so the section's widgets already exist when it refreshes.
		details.refresh();
		EJBBindingPart binding = new EJBBindingPart(page);
		// The binding part is both the details section's link listener and a table selection
		// listener; it is added before the details section, so JFace notifies it first on each
		// selection change.
		details.addEJBLinkListener(binding);
		references.addSelectionChangedListener(binding);
		references.addSelectionChangedListener(details);
	}

	/** Shows the JNDI name that the selected EJB reference is bound to, and binds it when the reference is linked. */
	private class EJBBindingPart implements IEJBLinkListener, ISelectionChangedListener {
		private final Text fJNDIText;
		/**
		 * The reference whose binding is shown and written; null when no row or more than one row
		 * is selected.
		 */
		private EjbRef fEjbRef;

		EJBBindingPart(Composite page) {
			Composite composite = fWidgetFactory.createComposite(page);
			composite.setLayout(new GridLayout(2, false));
			composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
			fWidgetFactory.createLabel(composite, ResourceHandler.getString("JNDI_name__UI_")); //$NON-NLS-1$
			// Read-only, so the shown name changes only through updateJNDIText.
			fJNDIText = fWidgetFactory.createText(composite, SWT.SINGLE | SWT.READ_ONLY);
			fJNDIText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			fWidgetFactory.paintBordersFor(composite);
		}

		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			// Exactly one selected row picks that reference; zero or several clear it, and the
			// text then becomes empty.
			fEjbRef = selection.size() == 1 ? (EjbRef) selection.getFirstElement() : null;
			updateJNDIText();
		}

		public void updateJNDIText() {
			// With no reference, no binding, or a binding without a name, the text is emptied; a
			// bound reference shows its name.
			EjbRefBinding binding = fEjbRef == null ? null : fEditModel.getWebAppBinding().getEjbRefBinding(fEjbRef);
			fJNDIText.setText(binding == null || binding.getJndiName() == null ? "" : binding.getJndiName()); //$NON-NLS-1$
		}

		/** Sets the reference's binding to the name; an empty name unsets it. */
		public Command getCommand(String jndiName) {
			WebAppBinding bindings = fEditModel.getWebAppBinding();
			EjbRefBinding binding = bindings.getEjbRefBinding(fEjbRef);
			// An empty string becomes null, so the command unsets the name instead of storing
			// empty text.
			Object value = "".equals(jndiName) ? null : jndiName; //$NON-NLS-1$
			// An existing binding is updated in place, even to null, so unlinking keeps the
			// binding object with its name unset.
			if (binding != null)
				return SetCommand.create(getEditingDomain(), binding, binding.eClass().getFeature("jndiName"), value); //$NON-NLS-1$
			// With no binding and nothing to set, there is no work and null is returned; callers
			// must accept a null command.
			if (value == null)
				return null;
			// The new binding gets its reference and name directly, outside any command; only
			// adding it to the web app binding's list goes through the editing domain.
			binding = new EjbRefBinding();
			binding.eSet("bindingEjbRef", fEjbRef); //$NON-NLS-1$
			binding.eSet("jndiName", value); //$NON-NLS-1$
			return AddCommand.create(getEditingDomain(), bindings, bindings.eClass().getFeature("ejbRefBindings"), binding); //$NON-NLS-1$
		}
	}
}

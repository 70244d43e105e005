/*
 * Edits the WebSphere servlet extension of one servlet, which handleTableSelectionChanged stores
 * in fServlet before calling refresh. The table lists the markup languages of that servlet's
 * extension. Add and Edit open MarkupWizard, and Remove runs a compound command on the editing
 * domain's stack. In servlet 2.3 editors, three combos show and set the extension's local
 * transaction, and choosing a value creates the extension and the transaction if they are absent.
 * refresh rebuilds the table input, the combo texts and the enabled state from fServlet and
 * fReadOnly.
 */
package com.ibm.etools.webapplication.presentation.sections;

import com.ibm.ejs.models.base.extensions.commonext.localtran.LocalTransaction;
import com.ibm.ejs.models.base.extensions.commonext.localtran.LocaltranFactory;
import com.ibm.ejs.models.base.extensions.commonext.localtran.impl.LocaltranFactoryImpl;
import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;
import com.ibm.ejs.models.base.extensions.webappext.ServletExtension;
import com.ibm.ejs.models.base.extensions.webappext.WebappextPackage;
import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.CompoundCommand;
import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.emf.edit.command.RemoveCommand;
import com.ibm.etools.emf.edit.domain.EditingDomain;
import com.ibm.etools.j2ee.common.presentation.CommonTableLabelProvider;
import com.ibm.etools.j2ee.common.presentation.MOFAdapterFactoryContentProvider;
import com.ibm.etools.j2ee.common.presentation.MOFLabelProvider;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.IExtensionSection;
import com.ibm.etools.webapplication.presentation.IWebAppEditorData;
import com.ibm.etools.webapplication.presentation.TableWithButtonsSection;
import com.ibm.etools.webapplication.presentation.WebSection;
import com.ibm.etools.webapplication.presentation.WebappextFilter;
import com.ibm.etools.webapplication.presentation.WebapplicationPlugin;
import com.ibm.etools.webapplication.wizards.MarkupWizard;
import com.ibm.etools.webtools.flatui.FlatPageSection;

import java.util.Iterator;

import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.help.WorkbenchHelp;

public class Ser_ExtensionSection extends TableWithButtonsSection implements IExtensionSection {

	/**
	 * Items for the three local transaction combos; handleCComboSelected passes the chosen item's
	 * text as-is to the matching setter.
	 */
	public static final String[] BOUNDARY_VALUES = { "BeanMethod", "ActivitySession"};
	public static final String[] RESOLVER_VALUES = { "Application", "ContainerAtBoundary"};
	public static final String[] UNRESOLVED_VALUES = { "Rollback", "Commit"};
 	private Servlet fServlet;
	
	private CCombo fBoundary;
	private CCombo fResolver;
	private CCombo fUnresolved;
	
	/**
	 * Read once in the constructor; the combo code in createClient, initialize and refresh runs
	 * only when it is true.
	 */
	private boolean isServlet2_3;
	
	
	public Ser_ExtensionSection(IWebAppEditorData editorData) {
	    super(editorData);
		
		setHeaderText(ResourceHandler.getString("WebSphere_Extensions_3")); //$NON-NLS-1$
		setDescription(ResourceHandler.getString("Details_of_the_Servlet_Extension_for_the_selected_servlet_1")); //$NON-NLS-1$
		
		setLinesVisible(true);
		
	    this.isServlet2_3 = editorData.getIsServlet2_3();
	}

	protected org.eclipse.swt.widgets.Composite createClient(org.eclipse.swt.widgets.Composite parent) {
		//string labels
		String[] labels ={ResourceHandler.getString("_Markup_Language_1"), //$NON-NLS-1$
						  ResourceHandler.getString("_Mime_Type_2")}; //$NON-NLS-1$
		//configure table composite
		Composite tableComposite = createClient(parent, new String[]{ADDMORE, REMOVE, EDIT}, 2, true, labels, null, false);

		WorkbenchHelp.setHelp(fTable, new String[]{"com.ibm.etools.webapplicationedit.webx2070"});

		// The combos are built only for servlet 2.3 editors; otherwise fBoundary, fResolver and
		// fUnresolved stay null.
		if (isServlet2_3) {
		// boundary composite
			Composite comboComp = fWf.createComposite(tableComposite);
			comboComp.setLayoutData(new GridData (GridData.FILL_BOTH));
			GridLayout comboLayout = new GridLayout();
			comboLayout.numColumns = 2;
			comboLayout.marginWidth = 2;
			comboLayout.verticalSpacing = 8;
			comboComp.setLayout(comboLayout);
		
			fBoundary = createCombo(comboComp, ResourceHandler.getString("Boundary__3")); //$NON-NLS-1$
	        WorkbenchHelp.setHelp(fBoundary, new String[]{"com.ibm.etools.webapplicationedit.webx2072"});
			fBoundary.setItems(BOUNDARY_VALUES);
			addSelectionListener(fBoundary);
			
			fResolver = createCombo(comboComp, ResourceHandler.getString("Resolver__4")); //$NON-NLS-1$
	        WorkbenchHelp.setHelp(fResolver, new String[]{"com.ibm.etools.webapplicationedit.webx2074"});
			fResolver.setItems(RESOLVER_VALUES);
			addSelectionListener(fResolver);
			
			fUnresolved = createCombo(comboComp, ResourceHandler.getString("Unresolved_Action__5")); //$NON-NLS-1$
	        WorkbenchHelp.setHelp(fUnresolved, new String[]{"com.ibm.etools.webapplicationedit.webx2076"});
			fUnresolved.setItems(UNRESOLVED_VALUES);
			addSelectionListener(fUnresolved);
			fWf.paintBordersFor(comboComp);
		}

		//set table content & label provider
		WebappextPackage pkg = WebSection.getWebappextPackage();
		ILabelProvider[] labelProviders = new ILabelProvider[] { new MOFLabelProvider(pkg.getMarkupLanguage_Name()),
		 														  new MOFLabelProvider(pkg.getMarkupLanguage_MimeType())};
		// fMOFAFContentProvider is assigned in initialize, so initialize has to run before this
		// for the table to use this section's provider.
		fTableViewer.setContentProvider(fMOFAFContentProvider);
		fTableViewer.setLabelProvider(new CommonTableLabelProvider(labelProviders));
		fTableViewer.addFilter(new WebappextFilter(6));
		
		// Fills the table and the combos at once; with no servlet yet, the input is null and all
		// buttons are disabled.
		refresh();
		
		return tableComposite;
	}

	protected void handleButtonSelected(int index) {
		// No button action runs unless validateState reports OK.
		if (validateState().isOK()) {
			if (index == 0)
				handleAddButtonSelected();
			else if (index == 1)
				handleRemoveButtonSelected();
			else if (index == 2)
				handleEditButtonSelected();
		}
	}

	protected void handleRemoveButtonSelected() {

		// Ends any in-cell edit before rows are removed.
		fTableViewer.cancelEditing();

		ISelection sel = fTableViewer.getSelection();
		if (!sel.isEmpty()) {
			Iterator iter = ((IStructuredSelection) sel).iterator();


			// All selected rows go into one compound command, so a single undo restores them
			// together.
			CompoundCommand cc = new CompoundCommand(
				ResourceHandler.getString("Delete_Markup_Language_7")); //$NON-NLS-1$

			while (iter.hasNext()){
				// Each row is a MarkupLanguage, removed from the markup languages feature of the
				// current servlet's extension.
				cc.append(RemoveCommand.create(
					fEditingDomain,
					fWebAppExt.getServletExtension(fServlet),
		            WebSection.getWebappextPackage().getServletExtension_MarkupLanguages(),
		            iter.next()));
			}
			fTableViewer.setSelection(null);
			fEditingDomain.getCommandStack().execute(cc);
		}
	}

	private void handleAddButtonSelected() {
		createWizard(null, ResourceHandler.getString("Add_Markup_Language_entry_8")); //$NON-NLS-1$
	}

	private void handleEditButtonSelected() {
		IStructuredSelection sel = (IStructuredSelection) fTableViewer.getSelection();
		// Edit is enabled only when exactly one row is selected (see refreshButtons), so the first
		// element is that row.
		if (sel != null) {
			MarkupLanguage markupLang = (MarkupLanguage) sel.getFirstElement();
			createWizard(markupLang, ResourceHandler.getString("Edit_Markup_Language_entry_9")); //$NON-NLS-1$
		}
	}


	private void updateBoundary() {
		// Reads without creating anything; with no servlet, extension or transaction, the text
		// comes from convertNull(null).
		LocalTransaction trans = getLocalTransaction(getServletExtension(false), false);
		fBoundary.setText(convertNull(trans == null ? null : trans.getStringBoundary()));
	}

	private void updateResolver() {
		LocalTransaction trans = getLocalTransaction(getServletExtension(false), false);
		fResolver.setText(convertNull(trans == null ? null : trans.getStringResolver()));
	}

	private void updateUnresolved() {
		LocalTransaction trans = getLocalTransaction(getServletExtension(false), false);
		fUnresolved.setText(convertNull(trans == null ? null : trans.getStringUnresolvedAction()));
	}


	/**
	 * Registers the extension features the content provider follows: the local transaction only
	 * for servlet 2.3, the markup languages always.
	 */
	public void initialize() {
		WebappextPackage pkg = WebSection.getWebappextPackage();
 		fMOFAFContentProvider = new MOFAdapterFactoryContentProvider(getAdapterFactory(), pkg.getServletExtension());
 		if (isServlet2_3) {
			fMOFAFContentProvider.addMetaObject(pkg.getServletExtension_LocalTransaction());
		}
		fMOFAFContentProvider.addMetaObject(pkg.getServletExtension_MarkupLanguages());
		setContentProvider(fMOFAFContentProvider);
	}


	public void refresh() {
		updateThisTable();
		if (isServlet2_3) {
			updateBoundary();
			updateResolver();
			updateUnresolved();

			// The combos can be edited only when a servlet is selected and the editor is not
			// read-only.
			boolean enabled = fServlet != null && !fReadOnly;
			fBoundary.setEnabled(enabled);
			fResolver.setEnabled(enabled);
			fUnresolved.setEnabled(enabled);
		}
		// With no servlet, every button is off; in read-only mode, refresh leaves the buttons
		// untouched.
		if (fServlet == null) enableAllButtons(false);
		else if (!fReadOnly) refreshButtons();
	}

	protected void refreshButtons() {
		fButtons[0].setEnabled(fServlet != null);
		fButtons[1].setEnabled(fTable.getSelectionCount() > 0);
		fButtons[2].setEnabled(fTable.getSelectionCount() == 1);
	}

	private void updateThisTable()
	{
		// Skipped before createClient has built the viewer, while no content provider is set, and
		// after the table is disposed.
		if (fTableViewer != null && fTableViewer.getContentProvider() != null && !fTableViewer.getTable().isDisposed()) {
			if (fTableViewer.getInput() != fServlet) {
				// The input is the servlet's extension, not the servlet itself; a servlet with no
				// extension also gives a null input.
				fTableViewer.setInput(fServlet == null ? null : fWebAppExt.getServletExtension(fServlet));
			}
		}
	}

	public boolean containsObjects(ISelection selection) {
		return false;
	}

	/******************************************************************************************
	 * Returns the localTransaction for the current fServlet.
	 * If a trans does not exists, null is returned, unless 'create' is true.
	 * In the latter case, a new trans is made.
	 ******************************************************************************************/
	 private LocalTransaction getLocalTransaction(ServletExtension servletExtension, boolean create) {
	 	LocalTransaction trans = null;
	 	// Returns null whenever no web app extension or servlet is current, even when create is
	 	// true.
	 	if (fWebAppExt != null && fServlet != null) {
			LocaltranFactory factory = LocaltranFactoryImpl.getActiveFactory();
			if (servletExtension != null) trans = servletExtension.getLocalTransaction();
			// With create true, the caller must pass a non-null extension, as handleCComboSelected
			// does; the new transaction is attached directly, outside any command.
			if (trans == null && create) {
				trans = factory.createLocalTransaction();
				servletExtension.setLocalTransaction(trans);
			}
	 	}
		return trans;
	 }


	/******************************************************************************************
	 * Returns the ServletExtension for the current fServlet.
	 * If a extension does not exists, null is returned, unless 'create' is true.
	 * In the latter case, a new extension is made.
	 ******************************************************************************************/
	 private ServletExtension getServletExtension(boolean create) {
	 	ServletExtension ext = null;
	 	if (fWebAppExt != null && fServlet != null) {
			ext = fWebAppExt.getServletExtension(fServlet);
			// A created extension is linked to fServlet but not added to fWebAppExt here;
			// handleCComboSelected adds it through an AddCommand.
			if (ext == null && create) {
				ext = WebapplicationPlugin.getPlugin().getWebappExtFactory().createServletExtension();
				ext.setExtendedServlet(fServlet);
			}
	 	}
		return ext;
	 }




	 private void createWizard(MarkupLanguage markupLang, String message) {
		MarkupWizard wizard = new MarkupWizard(fServlet, fEditingDomain, fWebAppExt, markupLang, message);
		launchWizard(fTable.getShell(), wizard);
		// Re-syncs the table input after the wizard, which is handed the editing domain and the
		// web app extension.
		updateThisTable();

	}



	protected void handleCComboSelected(SelectionEvent e){
		// Guards the create paths below, which return null without a web app extension and a
		// servlet.
		if (fWebAppExt == null || fServlet == null) {
			return;
		}
		if (validateState().isOK()) {
			// working copy from MOF "DB"
			ServletExtension servletExtension = getServletExtension(true);
			LocalTransaction localTransaction = getLocalTransaction(servletExtension, true);

			// Set the value in working copy
			if (e.widget == fBoundary) {
				String temp = fBoundary.getItem(fBoundary.getSelectionIndex());

				// The setter runs only when the chosen text differs from the stored value, so
				// picking Commit when Commit is stored changes nothing.
				if (!temp.equals(convertNull(localTransaction.getStringBoundary())))
					localTransaction.setBoundary(temp);
				
			} else if (e.widget == fResolver) {
				String temp = fResolver.getItem(fResolver.getSelectionIndex());

				if (!temp.equals(convertNull(localTransaction.getStringResolver())))
					localTransaction.setResolver(temp);
				
			} else if (e.widget == fUnresolved) {
				String temp = fUnresolved.getItem(fUnresolved.getSelectionIndex());

				if (!temp.equals(convertNull(localTransaction.getStringUnresolvedAction())))
					localTransaction.setUnresolvedAction(temp);
			}
 			
			// The value was set directly on the model above; this AddCommand runs on every
			// selection and adds the servlet extension to the web app extension through the
			// command stack.
			AbstractCommand cmd = (AddCommand) AddCommand.create(fEditingDomain, fWebAppExt,
					WebSection.getWebappextPackage().getServletExtension(), servletExtension);
			cmd.setLabel(ResourceHandler.getString("Add_Servlet_Extension_1"));
			fEditingDomain.getCommandStack().execute(cmd);

	 	} else {
			// When validation fails, the combo event is vetoed and refresh resets the combos from
			// the model.
			e.doit = false;
			refresh();
		}
	}

	protected void handleTableSelectionChanged(SelectionChangedEvent evt) {
		Object page = getSelectedObject(evt);

		// The selected object is taken to be a Servlet; null clears the section.
		fServlet = page != null ? (Servlet) page : null;
		refresh();
	}
	

}

/*
 * Shows the web application's servlets and JSPs as a two-column table (icon and servlet name) and
 * turns the New, Add, Remove and Edit buttons into editing-domain commands or editors. Callers
 * must call initialize and setProject before the client is created, because createClient reads the
 * content provider, the icon label provider and the project they set up. setInput also caches the
 * web application extension, which the remove path uses to find extensions and cache
 * configurations tied to each servlet. Adding goes through a file or type picker, then
 * createServletWebXMLEntry, which makes the servlet name unique with getUniqueID before running an
 * AddCommand. Removing bundles every removal for one selection into a single compound command.
 */
package com.ibm.etools.webapplication.presentation.sections;

import com.ibm.ejs.models.base.extensions.webappext.ServletCachingConfiguration;
import com.ibm.ejs.models.base.extensions.webappext.ServletExtension;
import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.CompoundCommand;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.emf.edit.command.RemoveCommand;
import com.ibm.etools.emf.notify.AdapterFactory;
import com.ibm.etools.j2ee.common.presentation.CommonTableLabelProvider;
import com.ibm.etools.j2ee.common.presentation.MOFAdapterFactoryContentProvider;
import com.ibm.etools.j2ee.common.presentation.MOFLabelProvider;
import com.ibm.etools.j2ee.j2eeproject.IJ2EENature;
import com.ibm.etools.j2ee.j2eeproject.J2EENature;
import com.ibm.etools.j2ee.plugin.J2EEPlugin;
import com.ibm.etools.logger.proxy.Logger;
import com.ibm.etools.webapplication.FilterMapping;
import com.ibm.etools.webapplication.JSPType;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.ServletMapping;
import com.ibm.etools.webapplication.ServletType;
import com.ibm.etools.webapplication.WebType;
import com.ibm.etools.webapplication.WebapplicationFactory;
import com.ibm.etools.webapplication.WebapplicationPackage;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.HyperlinkTableSection;
import com.ibm.etools.webapplication.presentation.IWebAppEditorData;
import com.ibm.etools.webapplication.presentation.IconAdapterFactoryLabelProvider;
import com.ibm.etools.webapplication.presentation.MultiSelectFilteredFileSelectionDialog;
import com.ibm.etools.webapplication.presentation.TableWithButtonsSection;
import com.ibm.etools.webapplication.presentation.WebSection;
import com.ibm.etools.webapplication.presentation.WebapplicationEditor;
import com.ibm.etools.webapplication.presentation.WebapplicationFilter;
import com.ibm.etools.webapplication.presentation.WebapplicationPlugin;
import com.ibm.etools.webtools.wizards.servletwizard.ServletWebRegionWizard;
import com.ibm.itp.wt.nature.J2EEWebNatureRuntime;
import com.ibm.itp.wt.nature.WebNatureRuntimeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Servlet Section. This is the section that deals with viewing the servlet
 * element of the editor.
 * 
 */
public class Ser_ServletsSection extends HyperlinkTableSection {
    /**
     * The only file extension the Add dialog offers, so only JSP files can be picked on its file
     * side.
     */
    static final String[] JSPEXTENSIONS = { "jsp" };

    /**
     * Passed to createServletWebXMLEntry to build a ServletType web type, and to
     * WebapplicationFilter so the table shows only servlet entries.
     */
    protected static final int SERVLET = 1;

    /**
     * Passed to createServletWebXMLEntry to build a JSPType, where the class-name argument holds
     * the JSP path instead.
     */
    protected static final int JSP = 0;

    /**
     * Read once from the editor data; when true, removal also collects filter mappings that point
     * at each removed servlet.
     */
    private boolean fIsServlet2_3 = false;

    /**
     * Built in initialize and given its container in createClient, so initialize must run first or
     * createClient fails on a null provider.
     */
    private IconAdapterFactoryLabelProvider fIconLabelProvider;

    /**
     * Set through setProject; createClient, Add, New and Edit all resolve folders from it, and
     * createServletWebXMLEntry does nothing while it is null.
     */
    private IProject fProject;

    public Ser_ServletsSection(IWebAppEditorData cdata) {
        super(cdata);
        setHeaderText(ResourceHandler.getString("Servlets_and_JSPs_1")); //$NON-NLS-1$
        setDescription(ResourceHandler.getString("The_following_servlets_and_JSPs_are_included_in_this_web_application__2")); //$NON-NLS-1$
        setCollapsable(false);
        fIsServlet2_3 = cdata.getIsServlet2_3();
    }

    /**
     * The button labels are passed in the order New, Add, Remove, Edit, which fixes the indices 0
     * to 3 that handleButtonSelected and refreshButtons rely on.
     */
    protected Composite createClient(Composite parent) {
        Composite composite = createClient(parent, new String[] {
                TableWithButtonsSection.NEW, TableWithButtonsSection.ADDMORE,
                TableWithButtonsSection.REMOVE,
                TableWithButtonsSection.EDIT }, 1, false, new String[] { "",
                "" }, //$NON-NLS-1$ //$NON-NLS-2$
                null, true);
        String columnNames[] = new String[2];
        WebapplicationPackage webappEPackage = WebSection
                .getWebapplicationPackage();
        fTableViewer.setContentProvider(fMOFAFContentProvider);
        // The icon column is given the project's root publishable folder as its container.
        fIconLabelProvider.setContainer(WebNatureRuntimeUtilities.getRuntime(
                fProject).getRootPublishableFolder());
        ILabelProvider[] providers = new ILabelProvider[2];
        providers[0] = fIconLabelProvider;
        providers[1] = new MOFLabelProvider(webappEPackage
                .getServlet_ServletName());
        fTableViewer.setLabelProvider(new CommonTableLabelProvider(providers));
        // Column properties use the model feature names, so they match the features the two label
        // providers read.
        columnNames[0] = webappEPackage.getServlet_SmallIcon().getName();
        columnNames[1] = webappEPackage.getServlet_ServletName().getName();
        fTableViewer.setColumnProperties(columnNames);
        setCellEditors(false, true);
        // filter the table so that filter mappings do not show up in the
        // web app overview
        fTableViewer.addFilter(new WebapplicationFilter(SERVLET));

        WorkbenchHelp
                .setHelp(
                        parent,
                        new String[] { "com.ibm.etools.webapplicationedit.webx2000" }); //$NON-NLS-1$
        // Fills the table from the current input and sets the buttons' enabled state.
        refresh();
        return composite;
    }

    /**
     * Index 3 (Edit) only opens editors and skips validateState; New, Add and Remove change the
     * model, so they run only when the state check returns OK.
     */
    protected void handleButtonSelected(int index) {
        if (index == 3) {
            handleEditButtonSelected();
        } else {
            if (validateState().isOK()) {
                if (index == 0) {
                    handleNewButtonSelected();
                } else if (index == 1) {
                    handleAddButtonSelected();
                } else if (index == 2) {
                    handleRemoveButtonSelected();
                }
            }
        }
    }

    /**
     * Adds an existing JSP or servlet class to the list
     */
    private void handleAddButtonSelected() {
        // With no web application loaded there is nothing to add the entry to.
        if (fWebApp == null) {
            return;
        }
        Object selectedObject = null;
        String[] extensions = JSPEXTENSIONS;
        String resourceDialogTitle = ResourceHandler
                .getString("Add_Servlet_or_JSP_UI_"); //$NON-NLS-1$
        String resourceDialogMessage = ResourceHandler
                .getString("Choose_a_JSP__1"); //$NON-NLS-1$
        IResource initialSelection = WebNatureRuntimeUtilities
                .getRuntime(fProject).getRootPublishableFolder();
        MultiSelectFilteredFileSelectionDialog dialog = new MultiSelectFilteredFileSelectionDialog(
                fTable.getShell(), resourceDialogTitle, resourceDialogMessage,
                extensions, false, fProject);
        dialog.setInput(initialSelection);
        dialog.open();
        if (dialog.getReturnCode() == Window.OK) {
            // Item 0 is the file side of the dialog, whose result is treated as a JSP file; any
            // other item is taken to yield a Java type.
            int selectedItem = dialog.getSelectedItem();
            if (selectedItem == 0) {
                selectedObject = dialog.getFirstResult();
                if (selectedObject != null && selectedObject instanceof IFile) {
                    IFile selectedFile = (IFile) selectedObject;
                    // Drops the publishable-root segments so the JSP path is relative to the web
                    // root. Example: root /proj/WebContent (2 segments) and file
                    // /proj/WebContent/dir/a.jsp give dir/a.jsp, so fileName is /dir/a.jsp and
                    // servletName is a.
                    IPath javaPath = selectedFile.getFullPath()
                            .removeFirstSegments(
                                    initialSelection.getFullPath()
                                            .segmentCount());
                    String fileName = javaPath.makeAbsolute().toString();
                    String servletName = javaPath.removeFileExtension()
                            .lastSegment();
                    try {
                        createServletWebXMLEntry(fileName, servletName, JSP);
                    } catch (Exception e) {
                        Logger.getLogger().logError(e);
                    }
                }
            } else {
                // A class pick uses the fully qualified name as the servlet class and the simple
                // type name as the base servlet name.
                IType type = (IType) dialog.getFirstResult();
                if (type != null) {
                    try {
                        createServletWebXMLEntry(
                                type.getFullyQualifiedName(), type
                                        .getElementName(), SERVLET);
                    } catch (Exception e) {
                        Logger.getLogger().logError(e);
                    }
                }
            }
        }
    }

    /**
     * Removes servlets from the list. Deletes servlet mappings and filter
     * mappings associated with the servlets
     */
    protected void handleRemoveButtonSelected() {
        // Everything removed for one selection goes into one compound command, so a single undo
        // brings back the servlets with all their mappings, extensions and cache entries.
        ISelection selection = fTableViewer.getSelection();
        // remove selected servlets from model
        if (!selection.isEmpty()) {
            Iterator iterator = ((IStructuredSelection) selection).iterator();
            CompoundCommand deleteServletCMD = new CompoundCommand(
                    WebapplicationEditor.SERVLET_CHANGE);
            WebapplicationPackage webAppPkg = WebSection
                    .getWebapplicationPackage();
            EClassifier webappEClassifier = webAppPkg.getWebApp();
            List servletsToRemove = new ArrayList();
            List servletMappingsToRemove = new ArrayList();
            List filterMappingsToRemove = new ArrayList();
            List extendedServletsToRemove = new ArrayList();
            List servletMappings = fWebApp.getServletMappings();
            List filterMappings = fWebApp.getFilterMappings();
            // Stays null with no extension model, which skips the cache-configuration scan below.
            List cacheConfigs = (fWebAppExt != null) ? fWebAppExt
                    .getServletCacheConfigs() : null;
            Servlet nextServlet;
            while (iterator.hasNext()) {
                nextServlet = (Servlet) iterator.next();
                servletsToRemove.add(nextServlet);
                // remove all associated servletMappings
                for (int i = 0; i < servletMappings.size(); i++) {
                    ServletMapping nextMapping = (ServletMapping) servletMappings
                            .get(i);
                    // Only mappings whose servlet reference is set and equals this servlet are
                    // collected; unset references are skipped.
                    if (nextMapping.isSetServlet()
                            && nextServlet.equals(nextMapping.getServlet())) {
                        servletMappingsToRemove.add(nextMapping);
                    }
                }
                if (fIsServlet2_3) {
                    // Remove associated filterMappings
                    for (int i = 0; i < filterMappings.size(); i++) {
                        FilterMapping nextMapping = (FilterMapping) filterMappings
                                .get(i);
                        if (nextMapping.isSetServlet()
                                && nextServlet.equals(nextMapping.getServlet())) {
                            filterMappingsToRemove.add(nextMapping);
                        }
                    }
                }
                // remove associated extension
                if (fWebAppExt != null) {
                    ServletExtension nextExtension = fWebAppExt
                            .getServletExtension(nextServlet);
                    if (nextExtension != null) {
                        extendedServletsToRemove.add(nextExtension);
                    }
                }
                // remove associated cache configurations
                if (cacheConfigs != null) {
                    // Each cache configuration that lists this servlet gets its own RemoveCommand,
                    // which takes only the servlet out of that configuration's cached-servlet list
                    // and keeps the configuration.
                    Iterator i = cacheConfigs.iterator();
                    while (i.hasNext()) {
                        ServletCachingConfiguration nextConfig = (ServletCachingConfiguration) i
                                .next();
                        List list = nextConfig.getCachedServlets();
                        if (list.contains(nextServlet)) {
                            deleteServletCMD.append(RemoveCommand.create(fEditingDomain,
                                    nextConfig, WebSection.getWebappextPackage()
                                            .getServletCachingConfiguration_CachedServlets(), nextServlet));
                        }
                    }
                }

            }

            // add command to remove the servlet
            deleteServletCMD.append(RemoveCommand.create(fEditingDomain,
                    fWebApp, (EStructuralFeature) webappEClassifier.getEFeature(
                            17, 23, "webapplication.xmi"), servletsToRemove)); //$NON-NLS-1$
            // add command to remove all associated ServletMappings
            if (servletMappingsToRemove.size() > 0) {
                // The mapping removals are added only when something was found, which keeps an
                // empty remove command out of the compound.
                deleteServletCMD.append(RemoveCommand.create(fEditingDomain,
                        fWebApp, (EStructuralFeature) webappEClassifier.getEFeature(
                                16, 23, "webapplication.xmi"), //$NON-NLS-1$
                        servletMappingsToRemove));
            }
            if (fIsServlet2_3 && filterMappingsToRemove.size() > 0) {
                deleteServletCMD.append(RemoveCommand.create(fEditingDomain,
                        fWebApp, (EStructuralFeature) webappEClassifier.getEFeature(
                                20, 23, "webapplication.xmi"), //$NON-NLS-1$
                        filterMappingsToRemove));
            }
            // Extension records are removed from the extension model, not from the web
            // application, so the command targets fWebAppExt.
            if (extendedServletsToRemove.size() > 0) {
                deleteServletCMD.append(RemoveCommand.create(fEditingDomain,
                        fWebAppExt, WebSection.getWebappextPackage()
                                .getWebAppExtension_ExtendedServlets(),
                        extendedServletsToRemove));
            }

            // The selection is cleared before the command runs, so the viewer does not keep a
            // selection on rows that are about to be removed.
            fTableViewer.setSelection(null);
            fEditingDomain.execute(deleteServletCMD);
        }
    }

    /**
     * Edit UI for Servlet List
     */
    private void handleEditButtonSelected() {
        // The active page is needed both to open editors and as the parent of every error dialog
        // below.
        IWorkbenchPage page = WorkbenchPlugin.getDefault().getWorkbench()
                .getActiveWorkbenchWindow().getActivePage();

        ISelection selection = fTableViewer.getSelection();
        if (!selection.isEmpty()) {
            Iterator iterator = ((IStructuredSelection) selection).iterator();
            // Each selected row is opened on its own; an exception for one row shows an error
            // dialog and the loop goes on to the next row.
            while (iterator.hasNext()) {
                try {
                    Servlet servlet = (Servlet) iterator.next();
                    IJavaProject jproject = J2EEPlugin.getPlugin()
                            .getJavaProject(fProject);
                    WebType svt = servlet.getWebType();
                    if (svt.isJspType()) {
                        // JSP paths are resolved relative to the module server root, and a missing
                        // file gives an error dialog instead of an editor.
                        IContainer appcontainer = ((IJ2EENature) WebNatureRuntimeUtilities
                                .getJ2EERuntime(fProject))
                                .getModuleServerRoot();
                        JSPType jt = (JSPType) svt;
                        String jt_file = jt.getJspFile();
                        IFile jsp = appcontainer.getFile(new Path(jt_file));
                        if (jsp.exists()) {
                            IEditorDescriptor editor = PlatformUI
                                    .getWorkbench().getEditorRegistry()
                                    .getDefaultEditor(jsp);
                            page.openEditor(new FileEditorInput(jsp), editor
                                    .getId(), true);
                        } else {
                            MessageDialog
                                    .openError(
                                            page.getWorkbenchWindow().getShell(),
                                            ResourceHandler
                                                    .getString("_ERROR_Problems_opening_editor_3"), ResourceHandler.getString("_ERROR_JSP_file_does_not_exist_4")); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    } else {
                        ServletType st = (ServletType) svt;
                        // The class name is looked up on the project's Java build path; a null
                        // result means the type is not found there.
                        IJavaElement jelement = jproject.findType(st
                                .getClassName());
                        if (jelement != null) {
                            // Edit in Java editor
                            IJavaElement element = jelement.getParent();
                            IEditorPart javaEditor = JavaUI.openInEditor(
                                    element);
                            JavaUI.revealInEditor(javaEditor, element);
                        } else {
                            MessageDialog
                                    .openError(
                                            page.getWorkbenchWindow().getShell(),
                                            ResourceHandler
                                                    .getString("_ERROR_Problems_opening_editor_5"), ResourceHandler.getString("_ERROR_Could_not_find_type_within_project_6")); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                } catch (PartInitException pie) {
                    MessageDialog.openError(page.getWorkbenchWindow()
                            .getShell(), ResourceHandler
                            .getString("_ERROR_Problems_opening_editor_7"), //$NON-NLS-1$
                            pie.getMessage());
                } catch (JavaModelException jme) {
                    MessageDialog.openError(page.getWorkbenchWindow()
                            .getShell(), ResourceHandler
                            .getString("_ERROR_Problems_opening_editor_8"), //$NON-NLS-1$
                            jme.getMessage());
                }
            }
        }
    }

    /**
     * Launch wizard to create a new servlet and entry in the list
     */
    private void handleNewButtonSelected() {
        // The servlet wizard is pointed at the web nature's source folder as its destination
        // before the dialog is built.
        IFolder baseFolder = ((J2EENature) J2EEWebNatureRuntime.getRuntime(fProject))
                .getSourceFolder();
        ServletWebRegionWizard wizard = new ServletWebRegionWizard();
        wizard.getRegionData().setDestinationFolder(baseFolder);
        wizard.fireRegionDataChangedEvent();
        WizardDialog dialog = new WizardDialog(fTable.getShell(), wizard);
        dialog.create();
        dialog.open();
        // When the wizard's region data holds a servlet afterwards, the last table row is
        // selected; a cancelled wizard leaves the selection as it was.
        if (wizard.getServletRegionData().getServlet() != null) {
            setLastItemSelected();
        }
    }

    /**
     * Creates a servlet element for the given servlet class or JSP file and
     * adds it to the web application.
     */
    private void createServletWebXMLEntry(String servletClassName,
            String servletName, int servletType) {
        // Every failure inside the try block, including errors, shows a modal warning with the
        // message and is also logged.
        String uniqueString = null;
        if (fProject != null) {
            try {
                WebapplicationFactory factory = WebapplicationPlugin
                        .getPlugin().getWebapplicationFactory();
                // The web type is chosen by servletType, so for JSP the first argument is stored
                // as the JSP file path, not a class name.
                Servlet nextServlet = factory.createServlet();
                uniqueString = getUniqueID(servletName);
                if (servletType == SERVLET) {
                    ServletType sType = factory.createServletType();
                    sType.setClassName(servletClassName);
                    nextServlet.setWebType(sType);
                } else { // JSP
                    JSPType jType = factory.createJSPType();
                    jType.setJspFile(servletClassName);
                    nextServlet.setWebType(jType);
                }

                // The unique name is stored as servlet-name, while the display name keeps the
                // plain base name, so two entries can share a display name.
                nextServlet.setServletName(uniqueString);
                nextServlet.setDisplayName(servletName);
                // add the servlet to the model
                AbstractCommand addServletCMD = (AbstractCommand) AddCommand
                        .create(fEditingDomain, fWebApp, WebSection
                                .getWebapplicationPackage().getWebApp_Servlets(),
                                nextServlet);
                addServletCMD
                        .setLabel(WebapplicationEditor.SERVLET_CHANGE);
                // Running through the editing domain makes the add undoable and gives it the
                // SERVLET_CHANGE label.
                fEditingDomain.execute(addServletCMD);
                //select the servlet in the list                       
                fTable.setSelection(fTable.getItemCount() - 1);
                fTable.showSelection();
                fTable.setFocus();
                // Setting the viewer's own selection again sends a selection event for the row
                // just selected directly on the table.
                fTableViewer.setSelection(this.fTableViewer.getSelection());
            } catch (Throwable exc) {
                MessageBox mb = new MessageBox(fTable.getShell(), SWT.OK | SWT.ICON_WARNING
                        | SWT.APPLICATION_MODAL);
                mb.setMessage(ResourceHandler.getString("45concat_ERROR_", //$NON-NLS-1$
                        new Object[] { exc.getMessage() }));
                mb.open();

                Logger.getLogger().logError(exc);
            }
        }//end if fProject != null	    	
    }

    /**
     * Adds an increasing number to baseID until no existing servlet name matches exactly. Example:
     * with servlets a and a1, the checks go a, then a1, then a2, and a2 is returned.
     */
    private String getUniqueID(String baseID) {

        String uniqueID = baseID; // keep the base value; the suffix is appended to it
        List servlets = null;
        try {
            // If fWebApp is null, the resulting exception is logged and baseID is returned
            // unchanged.
            servlets = fWebApp.getServlets();
            int index = 1;
            boolean success = false;
            while (!success) {
                success = true;

                // The whole list is scanned on each pass, so every candidate is checked against
                // every servlet name.
                for (int k = 0; k < servlets.size(); k++) {
                    Servlet nextServlet = (Servlet) servlets.get(k);

                    if (nextServlet.getServletName().compareTo(uniqueID) == 0) {
                        success = false;
                    }
                }
                // The suffix always goes on baseID, not on the last candidate, which gives a1, a2,
                // and not a1, a12.
                if (!success) {
                    uniqueID = baseID + index;
                    index++;
                }
            }
        } catch (Exception exc) {
            Logger.getLogger().logError(exc);
        }

        return uniqueID;
    }

    public void setProject(IProject project) {
        fProject = project;
    }

    /**
     * @see WebSection#initialize()
     */
    public void initialize() {
        // Builds the providers that createClient later attaches to the table, so this must run
        // before the client is created.
        AdapterFactory adapterFactory = getAdapterFactory();
        WebapplicationPackage pkg = WebSection.getWebapplicationPackage();
        fMOFAFContentProvider = new MOFAdapterFactoryContentProvider(
                adapterFactory, pkg.getServlet());
        fIconLabelProvider = new IconAdapterFactoryLabelProvider(
                adapterFactory);
        this.setContentProvider(fMOFAFContentProvider);
    }

    public void refresh() {
        // Returns early before the client exists or after its table is disposed, so it can be
        // called at any time.
        if (fTableViewer == null
                || fTableViewer.getTable().isDisposed())
            return;
        // Saves the selection first because setInput resets it, and restores it only when there is
        // a web application to show.
        ISelection selection = fTableViewer.getSelection();
        fTableViewer.setInput(fWebApp);
        if (fWebApp != null && selection != null && !selection.isEmpty()) {
            fTableViewer.setSelection(selection);
        }
        refreshButtons();
    }

    protected void refreshButtons() {
        // New and Edit need the development role; Remove needs only a selection. Add (index 1) is
        // not changed here.
        fButtons[0].setEnabled(J2EEPlugin.hasDevelopmentRole());
        boolean enabled = fTable.getSelectionCount() != 0;
        fButtons[2].setEnabled(enabled);
        fButtons[3].setEnabled(enabled
                && J2EEPlugin.hasDevelopmentRole());
    }

    protected void handleTableSelectionChanged(SelectionChangedEvent event) {
    }

    /**
     * Always false, so this section never reports that a selection belongs to it.
     */
    public boolean containsObjects(ISelection sel) {
        return false;
    }

    public void setGridData(Control ctl) {
        GridData gd = new GridData(GridData.FILL_BOTH);
        // A fixed width hint and a 10-pixel indent, with the control filling both directions of
        // its cell.
        gd.widthHint = 110;
        gd.verticalSpan = 1;
        gd.horizontalIndent = 10;
        ctl.setLayoutData(gd);
    }

    /**
     * @see TableWithButtonsSection#setInput(Object)
     */
    public void setInput(Object input) {
        super.setInput(input);
        
        // Reads the extension again for each new input, so removal works on the extension model
        // that belongs to the current web application.
        fWebAppExt = fEditModel.getWebAppExtension();
    }
}

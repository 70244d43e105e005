package com.ibm.etools.webapplication.presentation.sections;

import com.ibm.etools.application.Module;
import com.ibm.etools.common.command.CompoundCommand;
import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.ejb.EnterpriseBean;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.emf.notify.AdapterFactory;
import com.ibm.etools.emf.ref.RefEnum;
import com.ibm.etools.emf.ref.RefEnumLiteral;
import com.ibm.etools.j2ee.common.CommonPackage;
import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.common.presentation.MOFAdapterFactoryContentProvider;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.BeanSelection;
import com.ibm.etools.webapplication.presentation.HierarchySelection;
import com.ibm.etools.webapplication.presentation.IEJBLinkListener;
import com.ibm.etools.webapplication.presentation.IWebAppEditorData;
import com.ibm.etools.webapplication.presentation.WebSection;
import com.ibm.etools.webtools.flatui.ToDo;
import com.ibm.itp.wt.nature.WebEditModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.help.WorkbenchHelp;

/* Section for the particular ejb-ref element that was selected from the table view
 */

public class RefE_DetailsSection extends WebSection implements SelectionListener
{
	private CCombo fTypeCombo;

	private Text fLinkText;
	private Text fHomeText;
	private Text fRemoteText;

	private Text fDescription;

	private EjbRef fEjbRef; // Current ejb-ref to work on.
  private WebEditModel fWebEditModel;
	private IProject fProject;
	private IEJBLinkListener fLinkButtonListener; // Notified when a link is set or removed.

	private Button fLinkButton, fHomeButton, fRemoteButton, fRemoveButton;
  
	public RefE_DetailsSection(IWebAppEditorData input) {
		super(input);
		setHeaderText(ResourceHandler.getString("Details_1")); //$NON-NLS-1$
		setDescription(ResourceHandler.getString("Details_of_the_selected_EJB_reference_2")); //$NON-NLS-1$
	}

	protected Composite createClient(Composite parent) {
		Composite composite = fWf.createComposite(parent);
		GridLayout grid = new GridLayout();
		// Three columns: label, field, button. Rows without a button need a filler label to keep
		// later rows aligned.
		grid.numColumns = 3;
		grid.verticalSpacing = 7;
		grid.horizontalSpacing = 6;		
		composite.setLayout(grid);

		// Link field		
		fLinkText = createText (SWT.SINGLE | SWT.READ_ONLY, composite, ResourceHandler.getString("Link__1")); //$NON-NLS-1$
		WorkbenchHelp.setHelp(fLinkText,new String[] {"com.ibm.etools.webapplicationedit.webx5015"}); //$NON-NLS-1$
		fLinkButton = fWf.createButton(composite, ResourceHandler.getString("Browse..._1"), SWT.PUSH);
		fLinkButton.addSelectionListener(this);

		// Type field
		fWf.createLabel(composite, ResourceHandler.getString("Type__3")); //$NON-NLS-1$
		fTypeCombo = fWf.createCCombo(composite);
		// DO NOT NLS the two strings within the add() call below since they are not different based on locale.
		fTypeCombo.add("Session"); //$NON-NLS-1$
		fTypeCombo.add("Entity"); //$NON-NLS-1$
		WorkbenchHelp.setHelp(fTypeCombo,new String[] {"com.ibm.etools.webapplicationedit.webx5011"}); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		fTypeCombo.setLayoutData(gridData);
		fTypeCombo.addSelectionListener(this);
    
		// Filler for the third column of the type row.
		fWf.createLabel(composite,""); //$NON-NLS-1$		
		// Home field
		fHomeText = createText (SWT.SINGLE | SWT.READ_ONLY, composite, ResourceHandler.getString("Home__6")); //$NON-NLS-1$
		WorkbenchHelp.setHelp(fHomeText,new String[] {"com.ibm.etools.webapplicationedit.webx5012"}); //$NON-NLS-1$
		fHomeButton = fWf.createButton(composite, ResourceHandler.getString("Browse..._3"), SWT.PUSH); //$NON-NLS-1$
		fHomeButton.addSelectionListener(this);

		// Remote field
		fRemoteText = createText (SWT.SINGLE | SWT.READ_ONLY, composite, ResourceHandler.getString("Remote__7")); //$NON-NLS-1$
		WorkbenchHelp.setHelp(fRemoteText,new String[] {"com.ibm.etools.webapplicationedit.webx5013"}); //$NON-NLS-1$
		fRemoteButton = fWf.createButton(composite, ResourceHandler.getString("Browse..._4"), SWT.PUSH); //$NON-NLS-1$
		fRemoteButton.addSelectionListener(this);

		// Description field
		fDescription = createText(composite, ResourceHandler.getString("Description__2")); //$NON-NLS-1$
		WorkbenchHelp.setHelp(fDescription,new String[] {"com.ibm.etools.webapplicationedit.webx5016"}); //$NON-NLS-1$

		// Filler labels so the "Remove" button lands in the last column of the next row
		fWf.createLabel(composite, ""); //$NON-NLS-1$
		// The description row already used its cells, so these two fillers push Remove into the
		// third column.
		fWf.createLabel(composite, ""); //$NON-NLS-1$
		fRemoveButton = fWf.createButton(composite, ResourceHandler.getString("Remove_Link_7"), SWT.PUSH);
		fRemoveButton.addSelectionListener(this);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		fRemoveButton.setLayoutData(gridData);

		fWf.paintBordersFor(composite);
		
		addFocusListeners();
		hookControls();
    
		return composite;
	}
  
	public void initialize()
	{
		ToDo.needToFix();
		
		AdapterFactory adapterFactory = getAdapterFactory();
		
		fMOFAFContentProvider = new MOFAdapterFactoryContentProvider(adapterFactory);
		
		setProviders(adapterFactory);
	}

	protected void handleFocusLost(FocusEvent e)
	{	
		// Guard against re-entry, since setting a command or reverting text can fire another
		// focus-lost event while this one is running.
		if (fInFocusLost)
			return;
		fInFocusLost = true;
		
		EAttribute feature = null;
		Object value = null;
		String text = null;
		String commandName = ""; //$NON-NLS-1$
		CommonPackage pkg = getCommonPackage();
		
		if (e.widget == fHomeText)
		{
			// Trimmed before comparing, so edits that only add surrounding whitespace create no
			// command.
			text = fHomeText.getText().trim();
			if ( ! text.equals(convertNull(fEjbRef.getHome())))
			{
				if (validateState().isOK())
				{
					feature = pkg.getEjbRef_Home();	
					value = text;
					commandName = ResourceHandler.getString("Ejb_Ref_Home_change_8"); //$NON-NLS-1$
				}
				else
				{
					// Validation failed, so the text is reset to the model's value instead of
					// keeping the edit.
					updateHomeText();
				}
			}
		}
		else if (e.widget == fRemoteText)
		{
			text = fRemoteText.getText().trim();
			if ( ! text.equals(convertNull(fEjbRef.getRemote())))
			{
				if (validateState().isOK())
				{
					feature = pkg.getEjbRef_Remote();	
					value = text;
					commandName = ResourceHandler.getString("Ejb_Ref_Remote_change_9"); //$NON-NLS-1$
				}
				else
				{
					updateRemoteText();
				}
			}
		}
		else if (e.widget == fLinkText)
		{
			text = fLinkText.getText().trim();
			if ( ! text.equals(convertNull(fEjbRef.getLink()) ) )
			{
				if (validateState().isOK())
				{
					feature = pkg.getEjbRef_Link();	
					value = text;
					commandName = ResourceHandler.getString("Ejb_Ref_Link_change_2"); //$NON-NLS-1$
				}
				else
				{
					updateLinkText();
				}
			}
		}
		else if (e.widget == fDescription)
		{
			text = fDescription.getText().trim();
			if ( ! text.equals(convertNull(fEjbRef.getDescription())))
			{
				if (validateState().isOK())
				{
					feature = pkg.getEjbRef_Description();	
					value = text;
					commandName = ResourceHandler.getString("Ejb_Ref_Description_change_1"); //$NON-NLS-1$
				}
				else
				{
					updateDescription();
				}
			}
		}
		
		// At most one feature is set per focus loss. feature stays null when the text is unchanged
		// or validation failed.
		if (feature != null)
		{
			setCommand(commandName, fEjbRef, feature, 	value);
		}
		fInFocusLost = false;
	}
	
	protected void handleTableSelectionChanged(SelectionChangedEvent event)
	{	
		Object obj = getSelectedObject(event);

		// A null selection clears the section and refresh then blanks every field. Any non-null
		// selection must be an EjbRef or the cast throws.
		fEjbRef = (obj != null) ? (EjbRef) obj: null;
	
		refresh();		
	}

	private void handleTypeComboSelected()
	{			
		EAttribute feature = null;
		RefEnumLiteral value = null;	
		String commandName = ""; //$NON-NLS-1$
		CommonPackage pkg = getCommonPackage();
		int selectedIndex = fTypeCombo.getSelectionIndex();
		
		// An unchanged selection leaves feature and value null.
		if (selectedIndex != fEjbRef.getValueType())
		{
			feature = pkg.getEjbRef_Type();
			RefEnum refEnum = (RefEnum)pkg.getEjbRefType();
			// The combo index is passed straight to the enum as its value. "Session" must stay at
			// index 0 and "Entity" at index 1, matching the EjbRef type literals' order.
			// Reordering the add() calls would store the wrong type.
			value = refEnum.refLiteralFor((selectedIndex));
			commandName = ResourceHandler.getString("EJB_Reference_Type_change_10"); //$NON-NLS-1$		
		}			
		
		setCommand(commandName, fEjbRef, feature, value);
	}

	public void setProject(IProject p)
	{
		fProject = p;
	}

	private String calculateLink(BeanSelection.BeanData data)
	{
		StringBuffer link = new StringBuffer();
		
		// "" if in the same EAR, else "../cname#", where cname is the name of module containing the bean
		if (!data.fIsContainedIn12EAR) 
		{
			EARNatureRuntime earNR = EARNatureRuntime.getRuntime(data.fEARProject);

			Module fromModule = earNR.getModule(fProject);
			Module toModule = earNR.getModule(data.fEJBProject);
			
			// Both URIs are made relative so their segments can be compared one by one. The loop
			// strips a segment from each path per pass until they match. For "a/Web.war" and
			// "b/EJB.jar": pass 1 strips "EJB.jar", leaves "a" vs "b" and adds "../"; pass 2
			// leaves both empty. The result is "../b/EJB.jar#Bean".
			IPath fromPath = new Path(fromModule.getUri()).makeRelative();
			IPath toPath = new Path(toModule.getUri()).makeRelative();
			IPath backupPath = null;
			boolean shared = false;
			
			// Step #1: Count out upward references similarly to a "cd .." command
			do
			{
				// Step #2: Get the uri last segment from the toPath
				String lastSegment = toPath.lastSegment();
				
				// Step #3: Remove the last directory/file from fromPath
				fromPath = fromPath.removeLastSegments(1);
				
				// Step #4: Get the uri without the last segment from the toPath
				toPath = toPath.removeLastSegments(1);
				
				// Step #5: Prepend the uri last segment onto backupPath
				if (lastSegment != null)
					if (backupPath == null) backupPath = new Path(lastSegment);
					else backupPath = new Path(lastSegment).append(backupPath); 
					
				// Step #6: If the paths still differ and the fromPath is not empty then add
				//					"../" to the uri.
				shared = (!fromPath.equals(toPath) && !fromPath.isEmpty()); 
				// "../" is added only while fromPath still has segments. For "Web.war" and
				// "x/EJB.jar" no "../" is added and the result is "x/EJB.jar#Bean". For
				// "a/b/Web.war" and "EJB.jar" it is added twice, giving "../../EJB.jar#Bean".
				if (shared)
					link.append("../"); //$NON-NLS-1$
				
				// Step #7: Begin back to Step #2 if there are still elements that do not match within the paths.
			}
			while (!fromPath.equals(toPath));

			// Step #8: Append the last part of the uri if there is enough data
			if (backupPath != null)
				link.append(backupPath.makeRelative().toString());
				
			link.append("#"); //$NON-NLS-1$
		}
		
		// When fIsContainedIn12EAR is set, the link is the bare bean name with no path and no "#".
		link.append(data.fBean.getName());
		
		return link.toString();
	}

	
	private void handleLinkButtonSelected()
	{
		BeanSelection dialog = new BeanSelection(fLinkButton.getShell(), 
																			getReferencingEARProjects(),
																			SWT.NONE);
		BeanSelection.BeanData data= null;
		if (dialog.open() == Window.OK) {
			data= (BeanSelection.BeanData)dialog.getFirstResult();
		}
		
		if (data != null) { // Create a compound command to set various EjbRef params.
			// One compound command, so a single undo reverts link, home, remote, type and JNDI
			// name together.
			CompoundCommand cc = new CompoundCommand(ResourceHandler.getString("Set_EJB_Ref_Link_8"));

			CommonPackage pkg = getCommonPackage();
			EnterpriseBean eb = data.fBean;

			// Set ejb-link param
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Link(),  calculateLink(data)));
			
			// Set ejb home and remote params as well
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Home(),  eb.getHomeInterfaceName()));
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Remote(), eb.getRemoteInterfaceName()));
			// Set TYPE - set its value (not the string).
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Type(), ((RefEnum)pkg.getEjbRefType()).refLiteralFor(eb.isSession()?"Session":"Entity"))); //$NON-NLS-1$ //$NON-NLS-2$

			// The listener provides the command that sets the jndi value.
			if (fLinkButtonListener != null) {
				cc.append(fLinkButtonListener.getCommand(data.fJNDIName));
			}
			
			// Now that we have everything in the compound command, lets do it!
			fEditingDomain.getCommandStack().execute(cc);
			
			// The JNDI text is refreshed only after execute, so the listener shows the value just
			// set.
			if (fLinkButtonListener != null) {
				fLinkButtonListener.updateJNDIText();
			}
		}
		
		// Runs even when the dialog is cancelled, so the widgets always reflect the model.
		refresh();
	}

	private void setJNDIName(String jndi)
	{
	}
	
	private void handleRemoveButtonSelected()
	{
		if (fEjbRef != null) {
			CommonPackage pkg = getCommonPackage();
			// Clear the link together with the home, remote and type.

			CompoundCommand cc = new CompoundCommand(ResourceHandler.getString("Remove_EJB_Ref_Link_9"));

			// Set the params
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Link(),   null));
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Home(),   null));
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Remote(), null));
			cc.append(SetCommand.create(fEditingDomain, fEjbRef, pkg.getEjbRef_Type(),   null));
			
			// The listener provides the command that clears the jndi value.
			if (fLinkButtonListener != null) {
			  // An empty JNDI name is passed to clear the value the listener set along with the
			  // link.
			  cc.append(fLinkButtonListener.getCommand(""));				
			}
			
			// Now that we have everything in the compound command, lets do it!
			fEditingDomain.getCommandStack().execute(cc);
			
			if (fLinkButtonListener != null) {
				fLinkButtonListener.updateJNDIText();
			}
		}
		
		refresh();
	}

	private void handleHomeButtonSelected()
	{
		// The type dialog lists EJB projects of the EARs referencing fProject, so both the ref and
		// the project are required.
		if (fEjbRef != null && fProject != null)
		{
			IType type = getType("javax.ejb.EJBHome", ResourceHandler.getString("Home_interface_selection_11"),  //$NON-NLS-1$ //$NON-NLS-2$
					ResourceHandler.getString("_INFO_No_home_interfaces_exist._1"),"webx5017"); //$NON-NLS-1$ //$NON-NLS-2$
			if (type != null)
			{
				setCommand(ResourceHandler.getString("Ejb_Ref_Home_change_8"), fEjbRef, 
						getCommonPackage().getEjbRef_Home(), type.getFullyQualifiedName());  //$NON-NLS-1$
			}
		}
		
		// Runs even when nothing was chosen, so the text always matches the model.
		updateHomeText();
	}

	private void handleRemoteButtonSelected()
	{
		if (fEjbRef != null && fProject != null)
		{
			IType type = getType("javax.ejb.EJBObject", ResourceHandler.getString("Remote_interface_selection_14"),   //$NON-NLS-1$ //$NON-NLS-2$
					ResourceHandler.getString("_INFO_No_remote_interfaces_exist._2"),"webx5018"); //$NON-NLS-1$ //$NON-NLS-2$
			if (type != null)
			{
				setCommand(ResourceHandler.getString("Ejb_Ref_Remote_change_9"), fEjbRef, getCommonPackage().getEjbRef_Remote(),  //$NON-NLS-1$ 
						type.getFullyQualifiedName());
			}
		}
		
		updateRemoteText();
	}

	private IType getType(String superType,
			String title,
			String noTypesMessage,
			String helpContext)
	{
		IType type = null;
		HierarchySelection dialog = new HierarchySelection(fHomeButton.getShell(),
				superType, 
				getEJBProjects(),
				10);			
		dialog.setTitle(title);
		dialog.setMessage(ResourceHandler.getString("Choose_an_interface_17")); //$NON-NLS-1$
		dialog.setUpperListLabel(ResourceHandler.getString("Matching_interfaces__18")); //$NON-NLS-1$
		dialog.setLowerListLabel(ResourceHandler.getString("Qualifier__3")); //$NON-NLS-1$
		dialog.setErrorMessage(noTypesMessage);
		dialog.setHelp(helpContext);

		// Cancelling the dialog leaves type null, and callers then set nothing.
		if (dialog.open() == Window.OK)
			type = (IType) dialog.getFirstResult();

		return type;
	}
	
	// Returns EAR projects that reference this module via project reference.
	private IProject[] getReferencingEARProjects() {
		List refProjList = new ArrayList();
		// fProject must be set before any browse action, since it is dereferenced here without a
		// check.
		IProject[] refProjs= fProject.getReferencingProjects();
		for (int i=0; i< refProjs.length; i++) {
			if (EARNatureRuntime.hasRuntime(refProjs[i])) {
				refProjList.add(refProjs[i]);
			}
		}

		// The array's runtime type is Project, so every collected element must be a Project
		// instance, or toArray throws ArrayStoreException.
		IProject[] refEarProjs= new Project[refProjList.size()];
		refProjList.toArray(refEarProjs);
		return refEarProjs;
	}
	
	// Returns EJB project for the EAR to choose from.
	private IProject[] getEJBProjects()
	{
		IProject[] earProjs= getReferencingEARProjects();
		
		// Iterate through and collect EJB projects
		ArrayList ejbProjList= new ArrayList();
		for (int i= 0; i<earProjs.length; i++) {
			EARNatureRuntime earNR= EARNatureRuntime.getRuntime(earProjs[i]);
			
			// Entries mapped to null or to non-EJB natures, such as web modules, are skipped.
			Map moduleMap= earNR.getModuleProjects();
			Set keys = moduleMap.keySet();
			Iterator uris = keys.iterator();
			// For each URI in the application
			while (uris.hasNext()) {
				String uri = (String) uris.next();
			
				// If the URI is in the Module Project Map
				if (moduleMap.get(uri) != null) {
					// If the URI refers to an EJB nature
					if (moduleMap.get(uri) instanceof EJBNatureRuntime) {
						// An EJB project included in several referencing EARs is added once per
						// EAR; duplicates are not removed.
						ejbProjList.add(((EJBNatureRuntime)moduleMap.get(uri)).getProject());
					}
				}
			}
		}

		// Prepare return value
		return (IProject[])ejbProjList.toArray(new IProject[ejbProjList.size()]);
	}

  public void refresh()
  {
	  // fHomeText stands in for all widgets. Before createClient runs or after disposal, refresh
	  // does nothing.
	  if ( (fHomeText != null) && (!fHomeText.isDisposed()) )
	  {
		  setEnabled();
    
		  updateLinkText();
		  updateTypeCombo();
		  updateHomeText();
		  updateRemoteText();
		  updateDescription();
	  }
  }
	
	private void setEnabled()
	{
		// In read-only mode the enabled state is never changed here.
		if (!fReadOnly)
		{
			boolean isElementSelected = fEjbRef != null;
			
			// Available whenever an ejb-ref is selected
			fLinkButton.setEnabled(isElementSelected);
			fLinkText.setEnabled(isElementSelected);
		
			// Enabled only when a link has been set.
			fRemoveButton.setEnabled(isElementSelected && fEjbRef.isSetLink());

			// Description field
			fDescription.setEnabled(isElementSelected);
			
			// Enabled only when no link has been set yet.
			boolean linkNotSet = fEjbRef != null && ! fEjbRef.isSetLink();
			
			fHomeButton.setEnabled(linkNotSet);
			fRemoteButton.setEnabled(linkNotSet);
			fTypeCombo.setEnabled(linkNotSet);			
			fHomeText.setEnabled(linkNotSet);
			fRemoteText.setEnabled(linkNotSet);		
		}
	}
	
	public void setInput(Object input)
	{
		fWebEditModel = (WebEditModel) input;
		super.setInput(input);
	}
	
	private void updateLinkText()
	{
		if (fEjbRef != null)		
			updateText(fLinkText, fEjbRef.getLink());
		else
			fLinkText.setText(""); //$NON-NLS-1$		
	}
	
	private void updateTypeCombo()
	{
		if (fEjbRef != null)
			updateCombo(fTypeCombo, fEjbRef.getValueType());		
		else
			fTypeCombo.setText(""); //$NON-NLS-1$		
	}
	
	private void updateHomeText()
	{
		if (fEjbRef != null)
			updateText(fHomeText, fEjbRef.getHome());
		else
			fHomeText.setText(""); //$NON-NLS-1$		
	}
	
	private void updateRemoteText()
	{
		if (fEjbRef != null)
			updateText(fRemoteText, fEjbRef.getRemote());
		else
			fRemoteText.setText(""); //$NON-NLS-1$		
	}	

	private void updateDescription()
	{
		if (fEjbRef != null)
			updateText(fDescription, fEjbRef.getDescription());
		else
			fDescription.setText(""); //$NON-NLS-1$
	}
			
	private void addFocusListeners()
	{
		addFocusListener(fDescription);
	}
	
	public void addEJBLinkListener(IEJBLinkListener ejbLinkListener)
	{
		fLinkButtonListener = ejbLinkListener;
	}

	private void hookControls()
	{	
		hookControl(fLinkText);
		hookControl(fTypeCombo);
		hookControl(fHomeText);
		hookControl(fRemoteText);
		hookControl(fDescription);
	}
	
	public void widgetDefaultSelected(SelectionEvent e) { }

	public void widgetSelected(SelectionEvent e) {
		Widget source = e.widget;
		
		// Every button and combo action is gated on validateState. On failure the event is vetoed
		// and refresh restores the widgets from the model.
		if ((validateState()).isOK())
		{
			if		(source.equals(fLinkButton))		handleLinkButtonSelected();
			else if	(source.equals(fTypeCombo))		handleTypeComboSelected();
			else if	(source.equals(fHomeButton))		handleHomeButtonSelected();
			else if	(source.equals(fRemoteButton))	handleRemoteButtonSelected();
			else if	(source.equals(fRemoveButton))	handleRemoveButtonSelected();
		}
		else
		{
			e.doit = false;
			refresh();
		}
	}
}

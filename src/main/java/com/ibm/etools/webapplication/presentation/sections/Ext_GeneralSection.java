/*
 * An editor section that shows and edits a web application's extension settings: reloading and its
 * interval, the default error page, the additional class path, file serving, directory browsing,
 * serving servlets by class name and precompiling JSPs, plus three encoding and filter flags for
 * Servlet 2.3 modules. createClient builds the widgets, hooks them and calls refresh, which copies
 * the model values into the widgets. Check box clicks go through handleButtonSelected, and text
 * fields are committed in handleFocusLost when they lose focus. Both compare the new value with
 * the model and, if it changed and validateState passes, queue a SetCommand on the editing
 * domain's command stack.
 */
package com.ibm.etools.webapplication.presentation.sections;

import com.ibm.ejs.models.base.extensions.webappext.WebappextPackage;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.j2ee.common.dialogs.FilteredFileSelectionDialog;
import com.ibm.etools.j2ee.common.presentation.MOFAdapterFactoryContentProvider;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.AbstractIWTViewerFocusListener;
import com.ibm.etools.webapplication.presentation.IExtensionSection;
import com.ibm.etools.webapplication.presentation.IWebAppEditorData;
import com.ibm.etools.webapplication.presentation.WebSection;
import com.ibm.itp.wt.nature.WebNatureRuntimeUtilities;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.help.WorkbenchHelp;

public class Ext_GeneralSection extends WebSection implements IExtensionSection {

	/**
	 * Used only by the three text fields. Gaining focus publishes the extension object as the
	 * selection, if there is one. Losing focus hands off to handleFocusLost, which commits the
	 * typed value.
	 */
	class ExtFocusListener extends AbstractIWTViewerFocusListener {

		public void focusGained(FocusEvent e) {
			super.focusGained(e);
			if (fWebAppExt != null)
				setSelection(new StructuredSelection(fWebAppExt));
		}
		public void focusLost(FocusEvent e) {
			handleFocusLost(e);
		}
	}
	/**
	 * Extensions the error page file dialog in handleBrowseButtonSelected filters on.
	 */
	public final static String[] EXTENSIONS = {"jsp", "html", "htm"};
	private Button fReloadButton, fFileButton, fDirectoryButton, fServletButton, fJSPButton;
	private Button fRequestButton, fResponseButton, fBrowseButton, fFilterButton;
	private Text fReloadText, fErrPageText, fClassPathText;
	private IProject fProject;
	/**
	 * Read once in the constructor. When false, the request, response and filter buttons are never
	 * created and stay null, so every use of them is guarded by this flag.
	 */
	private boolean isServlet2_3;

	public Ext_GeneralSection(IWebAppEditorData data) {
		super(data);
		setHeaderText(ResourceHandler.getString("General_1"));
		isServlet2_3 = data.getIsServlet2_3();
	}

	/**
	 * Registers each extension attribute this section shows with the content provider. The three
	 * Servlet 2.3 attributes are added only when the flag is set, which matches the widgets that
	 * exist.
	 */
	public void initialize() {
		WebappextPackage pkgExt = getWebappextPackage();
		fMOFAFContentProvider = new MOFAdapterFactoryContentProvider(getAdapterFactory(), pkgExt.getWebAppExtension());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_AdditionalClassPath());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_DefaultErrorPage());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_DirectoryBrowsingEnabled());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_FileServingEnabled());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_PreCompileJSPs());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_ReloadInterval());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_ReloadingEnabled());
		fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_ServeServletsByClassnameEnabled());
		if (isServlet2_3) {
			fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_AutoLoadFilters());
			fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_AutoRequestEncoding());
			fMOFAFContentProvider.addMetaObject(pkgExt.getWebAppExtension_AutoResponseEncoding());
		}
		setContentProvider(fMOFAFContentProvider);
	}

	/**
	 * Pushes the current model values into every widget. It is called at the end of createClient
	 * and again to undo a check box click that validateState refused. The Servlet 2.3 updates are
	 * skipped because their buttons do not exist otherwise.
	 */
	public void refresh() {
		updateReloadButton();
		updateReloadText();
		updateErrPageText();
		updateClassPathText();
		updateFileButton();
		updateDirectoryButton();
		updateServletButton();
		updateJSPButton();
		if (isServlet2_3) {
			updateRequestButton();
			updateResponseButton();
			updateFilterLoadButton();
		}
	}

	/**
	 * Uses an outer one-column grid for the check boxes, with a nested three-column grid holding
	 * the interval, error page and class path fields. Each field's row ends with a widget in the
	 * last column: the seconds label, the Browse button, or an empty label.
	 */
	protected Composite createClient(Composite g) {
		ExtFocusListener extFocusListener = new ExtFocusListener();
		Composite c = fWf.createComposite(g);
		GridLayout gl = new GridLayout();
		gl.verticalSpacing = 7;
		c.setLayout(gl);
		fReloadButton = fWf.createButton(c, ResourceHandler.getString("Reloading_enabled_2"), SWT.CHECK);
		WorkbenchHelp.setHelp(fReloadButton, new String[] { "com.ibm.etools.webapplicationedit.webx0005" });

		Composite g1 = fWf.createComposite(c);
		g1.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout g1l = new GridLayout();
		g1l.numColumns = 3;
		g1l.verticalSpacing = 7;
		g1l.horizontalSpacing = 6;
		g1.setLayout(g1l);

		fReloadText = createText(g1, ResourceHandler.getString("Reload_interval__3"));
		WorkbenchHelp.setHelp(fReloadText, new String[] { "com.ibm.etools.webapplicationedit.webx0010" });
		fReloadText.addFocusListener(extFocusListener);
		fWf.createLabel(g1, ResourceHandler.getString("second(s)_4"));
		fErrPageText = createText(g1, ResourceHandler.getString("Default_error_page__5"));
		WorkbenchHelp.setHelp(fErrPageText, new String[] { "com.ibm.etools.webapplicationedit.webx0015" });
		fErrPageText.addFocusListener(extFocusListener);
		fBrowseButton = fWf.createButton(g1, ResourceHandler.getString("Browse..._UI_"), SWT.PUSH);
		fBrowseButton.setLayoutData(new GridData());
		// The Browse button shares the check boxes' selection handler. handleButtonSelected
		// recognises it and opens the file dialog.
		addSelectionListener(fBrowseButton);
		fClassPathText = createText(g1, ResourceHandler.getString("Additional_class_path__7"));
		WorkbenchHelp.setHelp(fClassPathText, new String[] { "com.ibm.etools.webapplicationedit.webx0020" });
		fClassPathText.addFocusListener(extFocusListener);
		// Empty filler so the class path row takes up the last column like the two rows above it.
		fWf.createLabel(g1, "");
		fWf.paintBordersFor(g1);

		fFileButton = fWf.createButton(c, ResourceHandler.getString("File_serving_enabled_9"), SWT.CHECK);
		WorkbenchHelp.setHelp(fFileButton, new String[] { "com.ibm.etools.webapplicationedit.webx0025" });
		fDirectoryButton = fWf.createButton(c, ResourceHandler.getString("Directory_browsing_enabled_10"), SWT.CHECK);
		WorkbenchHelp.setHelp(fDirectoryButton, new String[] { "com.ibm.etools.webapplicationedit.webx0030" });
		fServletButton = fWf.createButton(c, ResourceHandler.getString("Serve_servlets_by_classname_11"), SWT.CHECK);
		WorkbenchHelp.setHelp(fServletButton, new String[] { "com.ibm.etools.webapplicationedit.webx0035" });
		fJSPButton = fWf.createButton(c, ResourceHandler.getString("Precompile_JSPs_12"), SWT.CHECK);
		WorkbenchHelp.setHelp(fJSPButton, new String[] { "com.ibm.etools.webapplicationedit.webx0040" });
		if (isServlet2_3) {
			fRequestButton = fWf.createButton(c, ResourceHandler.getString("Automatic_Request_Encoding_enabled_13"), SWT.CHECK);
			WorkbenchHelp.setHelp(fRequestButton, new String[] { "com.ibm.etools.webapplicationedit.webx0045" });
			fResponseButton = fWf.createButton(c, ResourceHandler.getString("Automatic_Response_Encoding_enabled_14"), SWT.CHECK);
			WorkbenchHelp.setHelp(fResponseButton, new String[] { "com.ibm.etools.webapplicationedit.webx0050" });
			fFilterButton = fWf.createButton(c, ResourceHandler.getString("Automatic_Filter_Loading_enabled_1"), SWT.CHECK);
			WorkbenchHelp.setHelp(fFilterButton, new String[] { "com.ibm.etools.webapplicationedit.webx0055" });
		}
		// Listeners are added after all the buttons exist, because addButtonListeners uses the
		// Servlet 2.3 buttons when the flag is set.
		addButtonListeners();
		// The nested grid is a single tab stop, and the Servlet 2.3 buttons are listed only when
		// they were created.
		if (isServlet2_3)
			c.setTabList(new Control[] { fReloadButton, g1, fFileButton, fDirectoryButton, fServletButton, fJSPButton, fRequestButton, fResponseButton, fFilterButton });
		else c.setTabList(new Control[] { fReloadButton, g1, fFileButton, fDirectoryButton, fServletButton, fJSPButton });
		// Controls are hooked before the first refresh, which fills in the initial values from the
		// model.
		hookControls();
		refresh();
		return c;
	}

	protected void hookControls() {
		hookControl(fReloadButton);
		hookControl(fReloadText);
		hookControl(fErrPageText);
		hookControl(fClassPathText);
		hookControl(fFileButton);
		hookControl(fDirectoryButton);
		hookControl(fServletButton);
		hookControl(fJSPButton);
		if (isServlet2_3) {
			hookControl(fRequestButton);
			hookControl(fResponseButton);
			hookControl(fFilterButton);
		}
	}

	/**
	 * Needs setProject to have been called, because fProject locates the root publishable folder.
	 * The current text is resolved against that folder to preselect a file, and the dialog is
	 * limited to that folder.
	 */
	protected void handleBrowseButtonSelected() {
		if (!validateState().isOK())
			return;
		IContainer contentFolder = WebNatureRuntimeUtilities.getRuntime(fProject).getRootPublishableFolder();
		IFile initErrorPage = contentFolder.getFile(new Path(fErrPageText.getText()));
		FilteredFileSelectionDialog dialog = new FilteredFileSelectionDialog(fErrPageText.getShell(), ResourceHandler.getString("Choose_a_Default_Error_Page_15"), ResourceHandler.getString("Select_an_Error_Page_UI_"), EXTENSIONS, false);
		dialog.setHelp("com.ibm.etools.webapplicationedit.webx0016");
		dialog.setInitialSelection(initErrorPage);
		dialog.setInput(contentFolder);
		dialog.open();
		Object result = dialog.getFirstResult();
		if (result != null) {
			if (result instanceof IFile) {
				IFile resultFile = (IFile) result;
				// path relative to the publishable root folder
				String resultPath = resultFile.getFullPath().removeFirstSegments(contentFolder.getFullPath().segmentCount()).makeAbsolute().toString();
				fErrPageText.setText(resultPath);
			}
			// Firing FocusOut runs the focus listener, so the chosen path is committed through
			// handleFocusLost just like typed text. This also happens when the result is not a
			// file and the text is unchanged.
			fErrPageText.notifyListeners(SWT.FocusOut, new Event());
		}
	}

	protected void handleButtonSelected(SelectionEvent e) {
		if (validateState().isOK()) {
			EAttribute feature = null;
			boolean isSelected = ((Button) e.widget).getSelection();
			Boolean featureValue = new Boolean(isSelected);
			String txt = "";
			if (e.widget == fBrowseButton) {
				handleBrowseButtonSelected();
			}
			if (e.widget == fReloadButton) {
				if (isSelected != fWebAppExt.isReloadingEnabled()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_ReloadingEnabled();
					txt = ResourceHandler.getString("Reload_Enabled_Changed_16");
				}
			}
			if (e.widget == fFileButton) {
				if (isSelected != fWebAppExt.isFileServingEnabled()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_FileServingEnabled();
					txt = ResourceHandler.getString("File_Serving_Enabled_Changed_17");
				}
			}
			if (e.widget == fDirectoryButton) {
				if (isSelected != fWebAppExt.isDirectoryBrowsingEnabled()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_DirectoryBrowsingEnabled();
					txt = ResourceHandler.getString("Directory_Browsing_Enabled_Changed_18");
				}
			}
			if (e.widget == fServletButton) {
				if (isSelected != fWebAppExt.isServeServletsByClassnameEnabled()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_ServeServletsByClassnameEnabled();
					txt = ResourceHandler.getString("Serve_Servlets_by_classname_Enabled_Changed_19");
				}
			}
			if (e.widget == fJSPButton) {
				if (isSelected != fWebAppExt.isPreCompileJSPs()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_PreCompileJSPs();
					txt = ResourceHandler.getString("Precompile_JSPs_Enabled_Changed_20");
				}
			}
			if (isServlet2_3) {
				if (e.widget == fRequestButton) {
					if (isSelected != fWebAppExt.isAutoRequestEncoding()) {
						feature = fWebAppExt.ePackageWebappext().getWebAppExtension_AutoRequestEncoding();
						txt = ResourceHandler.getString("Automatic_Request_Encoding_Enabled_Changed_21");
					}
				}
				if (e.widget == fResponseButton) {
					if (isSelected != fWebAppExt.isAutoResponseEncoding()) {
						feature = fWebAppExt.ePackageWebappext().getWebAppExtension_AutoResponseEncoding();
						txt = ResourceHandler.getString("Automatic_Response_Encoding_Enabled_Changed_22");
					}
				}
				if (e.widget == fFilterButton) {
					if (isSelected != fWebAppExt.isAutoLoadFilters()) {
						feature = fWebAppExt.ePackageWebappext().getWebAppExtension_AutoLoadFilters();
						txt = ResourceHandler.getString("Automatic_Filter_Loading_Enabled_Changed_4");
					}
				}
			}
			// The command is built now but run later through the display's async queue, after the
			// current event has been handled.
			if (feature != null) {
				final Command cmd = SetCommand.create(fEditingDomain, fWebAppExt, feature, featureValue);
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						fEditingDomain.getCommandStack().execute(cmd);
					}
				});
			}
		} else {
			e.doit = false;  //keep button from being pushed
			// Puts every check box back to its model value so the refused click is undone on
			// screen.
			refresh();
		}
	}

	/**
	 * fInFocusLost blocks nested calls while one is running. It is reset on both of the exits that
	 * follow.
	 */
	protected void handleFocusLost(FocusEvent e) {
		if (fInFocusLost)
			return;
		fInFocusLost = true;
		EAttribute feature = null;
		Object featureValue = null;
		if (e.widget == fReloadText) {
			Integer newReloadInt = null;
			String reloadIntText = null;
			try {
				reloadIntText = fReloadText.getText();
				// An empty field gives a null interval, which later clears the attribute.
				if (reloadIntText != null && !reloadIntText.equals(""))
					newReloadInt = new Integer(reloadIntText);
			} catch (Throwable t) {
				updateReloadText();
				fInFocusLost = false;
				return;
			}
			Integer oldReloadInt = fWebAppExt.getReloadInterval();
			// Counts as a change when both values exist and differ, or when exactly one is null.
			// For example, model 3 with an empty field gives new null, which clears the interval;
			// model null with "0" sets 0.
			if ((oldReloadInt != null && newReloadInt != null && !oldReloadInt.equals(newReloadInt)) || (newReloadInt == null && oldReloadInt != null) || (oldReloadInt == null && newReloadInt != null)) {
				if (validateState().isOK()) {
					feature = fWebAppExt.ePackageWebappext().getWebAppExtension_ReloadInterval();
					featureValue = newReloadInt;
				} else {
					// validateState refused the edit, so the field shows the model value again
					// instead of the rejected text.
					updateReloadText();
				}
			}
		} else {
			if (e.widget == fErrPageText) {
				// The trimmed text is compared with the model value after convertNull. If the only
				// difference is surrounding spaces, no command is issued.
				String newDefaultErrorPage = fErrPageText.getText().trim();
				if (!newDefaultErrorPage.equals(convertNull(fWebAppExt.getDefaultErrorPage()))) {
					if (validateState().isOK()) {
						feature = fWebAppExt.ePackageWebappext().getWebAppExtension_DefaultErrorPage();
						featureValue = newDefaultErrorPage;
					} else {
						updateErrPageText();
					}
				}
			} else {
				if (e.widget == fClassPathText) {
					String newClassPath = fClassPathText.getText().trim();
					if (!newClassPath.equals(convertNull(fWebAppExt.getAdditionalClassPath()))) {
						if (validateState().isOK()) {
							feature = fWebAppExt.ePackageWebappext().getWebAppExtension_AdditionalClassPath();
							featureValue = newClassPath;
						} else {
							updateClassPathText();
						}
					}
				}
			}
		}
		// an empty string unsets the attribute
		if (featureValue instanceof String && ((String) featureValue).equalsIgnoreCase("")) {
			// Only the error page and class path fields can reach this, because the interval value
			// is an Integer or null.
			featureValue = null;
		}
		// feature stays null when no field matched, the value is unchanged, or validateState
		// refused. In those cases no command is queued.
		if (feature != null) {
			final Command cmd = SetCommand.create(fEditingDomain, fWebAppExt, feature, featureValue);
			Display.getCurrent().asyncExec(new Runnable() {
				public void run() {
					fEditingDomain.getCommandStack().execute(cmd);
				}
			});
		}
		fInFocusLost = false;
	}

	/**
	 * Like the other check box updaters, this leaves the box untouched when the web app or its
	 * extension is missing.
	 */
	private void updateReloadButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fReloadButton.setSelection(fWebAppExt.isReloadingEnabled());
	}

	/**
	 * Unlike the check box updaters, the text updaters clear their field when the web app or
	 * extension is missing, and show an empty string for a null attribute.
	 */
	private void updateReloadText() {
		String txt = "";
		if (fWebApp == null) {
			fReloadText.setText(txt);
			return;
		}
		if (fWebAppExt == null) {
			fReloadText.setText(txt);
			return;
		}
		Integer i = fWebAppExt.getReloadInterval();
		if (i != null)
			txt = i.toString();
		fReloadText.setText(txt);
	}

	private void updateErrPageText() {
		String txt = "";
		if (fWebApp == null) {
			fErrPageText.setText(txt);
			return;
		}
		if (fWebAppExt == null) {
			fErrPageText.setText(txt);
			return;
		}
		String s = fWebAppExt.getDefaultErrorPage();
		if (s != null)
			txt = s;
		fErrPageText.setText(txt);
	}

	private void updateClassPathText() {
		String txt = "";
		if (fWebApp == null) {
			fClassPathText.setText(txt);
			return;
		}
		if (fWebAppExt == null) {
			fClassPathText.setText(txt);
			return;
		}
		String s = fWebAppExt.getAdditionalClassPath();
		if (s != null)
			txt = s;
		fClassPathText.setText(txt);
	}

	private void updateFileButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fFileButton.setSelection(fWebAppExt.isFileServingEnabled());
	}

	private void updateDirectoryButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fDirectoryButton.setSelection(fWebAppExt.isDirectoryBrowsingEnabled());
	}

	private void updateServletButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fServletButton.setSelection(fWebAppExt.isServeServletsByClassnameEnabled());
	}

	private void updateJSPButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fJSPButton.setSelection(fWebAppExt.isPreCompileJSPs());
	}

	private void updateRequestButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fRequestButton.setSelection(fWebAppExt.isAutoRequestEncoding());
	}

	private void updateResponseButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fResponseButton.setSelection(fWebAppExt.isAutoResponseEncoding());
	}

	private void updateFilterLoadButton() {
		if (fWebApp == null)
			return;
		if (fWebAppExt == null)
			return;
		fFilterButton.setSelection(fWebAppExt.isAutoLoadFilters());
	}

	/**
	 * Only the check boxes are registered here; the Browse button is registered in createClient.
	 * The three Servlet 2.3 buttons are added only when they exist.
	 */
	private void addButtonListeners() {
		addSelectionListener(fReloadButton);
		addSelectionListener(fFileButton);
		addSelectionListener(fDirectoryButton);
		addSelectionListener(fServletButton);
		addSelectionListener(fJSPButton);
		if (isServlet2_3) {
			addSelectionListener(fRequestButton);
			addSelectionListener(fResponseButton);
			addSelectionListener(fFilterButton);
		}

	}

	/**
	 * Must be called before the Browse button is used, because handleBrowseButtonSelected resolves
	 * the publishable folder from this project.
	 */
	public void setProject(IProject project) {
		fProject = project;
	}
}

/*
 * A one-page wizard that adds a markup language to a servlet's WebSphere extension or edits an
 * existing one. The page builds name and MIME type fields, prefilled from the edited language, and
 * keeps the page incomplete until the name has non-blank text. performFinish builds one compound
 * command labelled with the window title. For a new language it creates the object, adds a servlet
 * extension first when the servlet has none, and then adds the language to that extension. For an
 * existing language it sets the name and MIME type instead. The whole command goes to the editing
 * domain in a single execute.
 */
package com.ibm.etools.webapplication.wizards;

import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;
import com.ibm.ejs.models.base.extensions.webappext.ServletExtension;
import com.ibm.ejs.models.base.extensions.webappext.WebAppExtension;
import com.ibm.ejs.models.base.extensions.webappext.WebappextFactory;
import com.ibm.ejs.models.base.extensions.webappext.WebappextPackage;
import com.ibm.etools.common.command.CompoundCommand;
import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.nls.ResourceHandler;
import com.ibm.etools.webapplication.presentation.WebSection;
import com.ibm.etools.webapplication.presentation.WebapplicationPlugin;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/** Adds a markup language to a servlet's extension, or edits one: its name (required) and MIME type. */
public class MarkupWizard extends Wizard {
	private final Servlet fServlet;
	private final IStructuredTextEditingDomain fEditingDomain;
	private final WebAppExtension fWebAppExt;
	/**
	 * Null when adding; otherwise the language being edited, which also supplies the fields'
	 * starting text.
	 */
	private final MarkupLanguage fMarkupLanguage;
	private Text fNameText, fMimeTypeText;

	public MarkupWizard(Servlet servlet, IStructuredTextEditingDomain editingDomain, WebAppExtension webAppExt, MarkupLanguage markupLanguage, String message) {
		fServlet = servlet;
		fEditingDomain = editingDomain;
		fWebAppExt = webAppExt;
		fMarkupLanguage = markupLanguage;
		setWindowTitle(message);
		// The page title is the same message as the window title, and the page has no image.
		addPage(new WizardPage("markupLanguage", message, null) { //$NON-NLS-1$
			public void createControl(Composite parent) {
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				fNameText = createText(composite, ResourceHandler.getString("Name__UI_"), markupLanguage == null ? null : markupLanguage.getName()); //$NON-NLS-1$
				fMimeTypeText = createText(composite, ResourceHandler.getString("MIME_type__UI_"), markupLanguage == null ? null : markupLanguage.getMimeType()); //$NON-NLS-1$
				fNameText.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e) {
						validate();
					}
				});
				setControl(composite);
				// Runs once after the fields exist, so an empty name marks the page incomplete
				// before any typing.
				validate();
			}

			private void validate() {
				// Whitespace counts as empty: a name of two spaces trims to length 0.
				boolean named = fNameText.getText().trim().length() > 0;
				setErrorMessage(named ? null : ResourceHandler.getString("A_markup_language_needs_a_name_UI_")); //$NON-NLS-1$
				setPageComplete(named);
			}
		});
	}

	private Text createText(Composite parent, String label, String value) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(value == null ? "" : value); //$NON-NLS-1$
		return text;
	}

	/** Runs one command; a servlet without an extension gets one first. */
	public boolean performFinish() {
		String name = fNameText.getText().trim();
		String mimeType = fMimeTypeText.getText().trim();
		// A blank MIME field becomes null, so no empty string is stored as a MIME type.
		Object mimeValue = mimeType.length() == 0 ? null : mimeType;
		WebappextPackage pkg = WebSection.getWebappextPackage();
		CompoundCommand command = new CompoundCommand(getWindowTitle());
		if (fMarkupLanguage == null) {
			WebappextFactory factory = WebapplicationPlugin.getPlugin().getWebappExtFactory();
			MarkupLanguage markupLanguage = factory.createMarkupLanguage();
			markupLanguage.setName(name);
			markupLanguage.setMimeType((String) mimeValue);
			// An existing extension is reused. Otherwise a new one, linked to the servlet, is
			// added to the web app extension in the same compound command.
			ServletExtension extension = fWebAppExt.getServletExtension(fServlet);
			if (extension == null) {
				extension = factory.createServletExtension();
				extension.setExtendedServlet(fServlet);
				// Appended before the language's add, so the extension is in the model before it
				// receives the language.
				command.append(AddCommand.create(fEditingDomain, fWebAppExt, pkg.getWebAppExtension_ExtendedServlets(), extension));
			}
			command.append(AddCommand.create(fEditingDomain, extension, pkg.getServletExtension_MarkupLanguages(), markupLanguage));
		} else {
			command.append(SetCommand.create(fEditingDomain, fMarkupLanguage, pkg.getMarkupLanguage_Name(), name));
			command.append(SetCommand.create(fEditingDomain, fMarkupLanguage, pkg.getMarkupLanguage_MimeType(), mimeValue));
		}
		fEditingDomain.execute(command);
		// The wizard closes once the command is handed to the domain.
		return true;
	}
}

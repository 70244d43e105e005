// Stand-in for the web tools' New Servlet wizard: asks for the servlet class, then adds the servlet to the web app and the class to the Java model.
package com.ibm.etools.webtools.wizards.servletwizard;

import com.ibm.etools.emf.edit.command.AddCommand;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.ServletType;
import com.ibm.etools.webapplication.WebapplicationPackage;
import com.ibm.etools.j2ee.plugin.J2EEPlugin;
import com.ibm.itp.wt.nature.J2EEWebNatureRuntime;
import com.ibm.itp.wt.nature.WebEditModel;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jdt.internal.core.JavaProject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ServletWebRegionWizard extends Wizard {
	/** What the wizard makes and where. */
	public static class ServletRegionData {
		private IFolder fDestinationFolder;
		private Servlet fServlet;

		public void setDestinationFolder(IFolder folder) { fDestinationFolder = folder; }
		public Servlet getServlet() { return fServlet; }
	}

	private final ServletRegionData fData = new ServletRegionData();
	private final WizardPage fPage = new WizardPage("servlet") { //$NON-NLS-1$
		public void createControl(Composite parent) {
			Composite c = new Composite(parent, SWT.NONE);
			c.setLayout(new GridLayout(2, false));
			new Label(c, SWT.NONE).setText("Servlet class:"); //$NON-NLS-1$
			fClassText = new Text(c, SWT.BORDER);
			fClassText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			fClassText.addListener(SWT.Modify, e -> setPageComplete(fClassText.getText().trim().length() > 0));
			setPageComplete(false);
			setControl(c);
		}
	};
	private Text fClassText;

	public ServletWebRegionWizard() {
		setWindowTitle("New Servlet"); //$NON-NLS-1$
		fPage.setTitle("Servlet"); //$NON-NLS-1$
		addPage(fPage);
	}

	public ServletRegionData getRegionData() { return fData; }
	public ServletRegionData getServletRegionData() { return fData; }

	public void fireRegionDataChangedEvent() {
		fPage.setDescription("Source folder: " + fData.fDestinationFolder.getFullPath()); //$NON-NLS-1$
	}

	public boolean performFinish() {
		String className = fClassText.getText().trim();
		WebEditModel model = J2EEWebNatureRuntime.getRuntime(fData.fDestinationFolder.getProject()).getWebEditModel();
		Servlet servlet = new Servlet();
		ServletType type = new ServletType();
		type.setClassName(className);
		servlet.setWebType(type);
		servlet.setServletName(className.substring(className.lastIndexOf('.') + 1));
		model.getEditingDomain().execute(AddCommand.create(model.getEditingDomain(), model.getWebApp(), WebapplicationPackage.INSTANCE.getWebApp_Servlets(), servlet));
		((JavaProject) J2EEPlugin.getPlugin().getJavaProject(fData.fDestinationFolder.getProject())).addType(className, "javax.servlet.http.HttpServlet"); //$NON-NLS-1$
		fData.fServlet = servlet;
		return true;
	}
}

// Stand-in for the J2EE web project nature: the web content folder and the project's edit model.
package com.ibm.itp.wt.nature;

import com.ibm.etools.j2ee.j2eeproject.IJ2EENature;
import com.ibm.etools.j2ee.j2eeproject.J2EENature;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

public class J2EEWebNatureRuntime extends J2EENature implements IJ2EENature, IBaseWebNature {
	private final WebEditModel fEditModel;

	public J2EEWebNatureRuntime(IProject project, WebEditModel editModel) {
		super(project);
		fEditModel = editModel;
	}

	public static J2EEWebNatureRuntime getRuntime(IProject project) { return (J2EEWebNatureRuntime) J2EENature.getRuntime(project); }

	public IContainer getRootPublishableFolder() { return getProject().getFolder(new Path("WebContent")); } //$NON-NLS-1$
	public IContainer getModuleServerRoot() { return getRootPublishableFolder(); }
	public WebEditModel getWebEditModel() { return fEditModel; }
}

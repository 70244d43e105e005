// Stand-in for the J2EE project nature: one runtime a project, with its Java source folder.
package com.ibm.etools.j2ee.j2eeproject;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

public abstract class J2EENature {
	private static final Map<IProject, J2EENature> fgRuntimes = new IdentityHashMap<>();
	private final IProject fProject;

	protected J2EENature(IProject project) {
		fProject = project;
		fgRuntimes.put(project, this);
	}

	protected static J2EENature getRuntime(IProject project) { return fgRuntimes.get(project); }

	public IProject getProject() { return fProject; }
	public IFolder getSourceFolder() { return fProject.getFolder(new Path("JavaSource")); } //$NON-NLS-1$
}

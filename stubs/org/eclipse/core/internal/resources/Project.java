// Stand-in for Eclipse's project implementation: a folder of the workspace, and the projects that reference it.
package org.eclipse.core.internal.resources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

public class Project extends Folder implements IProject {
	private final List<IProject> fReferencing = new ArrayList<>();

	public Project(java.io.File workspace, String name) {
		super(Path.ROOT.append(name), new java.io.File(workspace, name), null);
	}

	public IProject[] getReferencingProjects() { return fReferencing.toArray(new IProject[0]); }
	public void addReferencingProject(IProject project) { fReferencing.add(project); }
}

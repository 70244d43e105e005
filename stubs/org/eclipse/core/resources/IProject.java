// Stand-in for Eclipse's project.
package org.eclipse.core.resources;

public interface IProject extends IContainer {
	IProject[] getReferencingProjects();
}

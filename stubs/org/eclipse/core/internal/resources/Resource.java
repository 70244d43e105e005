// Stand-in for Eclipse's resource implementation: a full workspace path over a file or folder on disk.
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public abstract class Resource implements IResource {
	private final IPath fFullPath;
	private final java.io.File fLocation;
	private final Project fProject;

	Resource(IPath fullPath, java.io.File location, Project project) {
		fFullPath = fullPath;
		fLocation = location;
		fProject = project == null ? (Project) this : project;
	}

	public IPath getFullPath() { return fFullPath; }
	public IPath getLocation() { return new Path(fLocation.getAbsolutePath()); }
	public String getName() { return fFullPath.lastSegment(); }
	public IProject getProject() { return fProject; }
	public boolean exists() { return fLocation.exists(); }
	/**
	 * Equality here compares full paths only; Eclipse's Resource also requires the same resource
	 * type and workspace.
	 */
	public boolean equals(Object o) { return o instanceof Resource && ((Resource) o).fFullPath.equals(fFullPath); }
	public int hashCode() { return fFullPath.hashCode(); }
}

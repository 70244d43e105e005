// Stand-in for Eclipse's folder implementation: gives the files and folders under it.
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;

public class Folder extends Resource implements IFolder {
	Folder(IPath fullPath, java.io.File location, Project project) {
		super(fullPath, location, project);
	}

	public IFile getFile(IPath path) {
		return new File(getFullPath().append(path), getLocation().append(path).toFile(), (Project) getProject());
	}

	public IFolder getFolder(IPath path) {
		return new Folder(getFullPath().append(path), getLocation().append(path).toFile(), (Project) getProject());
	}
}

// Stand-in for Eclipse's file implementation.
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;

public class File extends Resource implements IFile {
	File(IPath fullPath, java.io.File location, Project project) {
		super(fullPath, location, project);
	}
}

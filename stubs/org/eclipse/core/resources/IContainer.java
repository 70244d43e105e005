// Stand-in for Eclipse's resource container.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IContainer extends IResource {
	IFile getFile(IPath path);
	IFolder getFolder(IPath path);
}

// Stand-in for Eclipse's workspace resource.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IResource {
	IPath getFullPath();
	IPath getLocation();
	String getName();
	IProject getProject();
	boolean exists();
}

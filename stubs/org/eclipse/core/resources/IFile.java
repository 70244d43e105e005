// Stand-in for Eclipse's workspace file.
package org.eclipse.core.resources;

public interface IFile extends IResource {
}

// Stand-in for Eclipse's workspace folder.
package org.eclipse.core.resources;

public interface IFolder extends IContainer {
}

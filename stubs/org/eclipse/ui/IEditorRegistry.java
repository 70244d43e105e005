// Stand-in for Eclipse's editor registry.
package org.eclipse.ui;

import org.eclipse.core.resources.IFile;

public interface IEditorRegistry {
	IEditorDescriptor getDefaultEditor(IFile file);
}

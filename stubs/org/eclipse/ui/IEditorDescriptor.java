// Stand-in for Eclipse's editor descriptor.
package org.eclipse.ui;

public interface IEditorDescriptor {
	String getId();
}

// Stand-in for Eclipse's editor part.
package org.eclipse.ui;

public interface IEditorPart {
}

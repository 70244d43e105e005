// Stand-in for Eclipse's workbench.
package org.eclipse.ui;

public interface IWorkbench {
	IWorkbenchWindow getActiveWorkbenchWindow();
	IEditorRegistry getEditorRegistry();
}

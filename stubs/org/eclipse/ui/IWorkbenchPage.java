// Stand-in for Eclipse's workbench page.
package org.eclipse.ui;

import org.eclipse.ui.part.FileEditorInput;

public interface IWorkbenchPage {
	/**
	 * Accepts only a FileEditorInput, unlike Eclipse's version, which takes any IEditorInput.
	 */
	IEditorPart openEditor(FileEditorInput input, String editorId, boolean activate) throws PartInitException;
	IWorkbenchWindow getWorkbenchWindow();
}

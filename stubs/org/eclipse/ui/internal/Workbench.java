// Stand-in for Eclipse's workbench: one window, the host's shell, whose page opens editors as plain windows titled with what they show.
package org.eclipse.ui.internal;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

public class Workbench implements IWorkbench, IWorkbenchWindow, IWorkbenchPage, IEditorRegistry {
	private static Workbench fgDefault;
	private final Shell fShell;

	public Workbench(Shell shell) {
		fShell = shell;
		fgDefault = this;
	}

	public static Workbench getDefault() { return fgDefault; }

	public static IEditorPart openWindow(String title) {
		Shell window = new Shell(fgDefault.fShell.getDisplay());
		window.setText(title);
		window.setSize(400, 300);
		window.open();
		return new IEditorPart() {};
	}

	public IWorkbenchWindow getActiveWorkbenchWindow() { return this; }
	public IEditorRegistry getEditorRegistry() { return this; }
	public IWorkbenchPage getActivePage() { return this; }
	public Shell getShell() { return fShell; }
	public IWorkbenchWindow getWorkbenchWindow() { return this; }

	public IEditorDescriptor getDefaultEditor(IFile file) {
		return () -> "org.eclipse.ui.DefaultTextEditor"; //$NON-NLS-1$
	}

	/**
	 * Eclipse opens a real editor in the page; here a bare shell titled with the file's name opens
	 * and an empty part comes back.
	 */
	public IEditorPart openEditor(FileEditorInput input, String editorId, boolean activate) throws PartInitException {
		if (!input.getFile().exists())
			throw new PartInitException(input.getFile().getFullPath() + " does not exist"); //$NON-NLS-1$
		return openWindow(input.getFile().getName());
	}
}

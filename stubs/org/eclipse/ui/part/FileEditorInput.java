// Stand-in for Eclipse's file editor input.
package org.eclipse.ui.part;

import org.eclipse.core.resources.IFile;

public class FileEditorInput {
	private final IFile fFile;

	public FileEditorInput(IFile file) {
		fFile = file;
	}

	public IFile getFile() { return fFile; }
}

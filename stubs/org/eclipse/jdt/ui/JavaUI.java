// Stand-in for JDT's UI: opens a Java element in a plain editor window of the workbench stand-in.
package org.eclipse.jdt.ui;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.internal.Workbench;

public class JavaUI {
	public static IEditorPart openInEditor(IJavaElement element) throws JavaModelException, PartInitException {
		return Workbench.openWindow(element.getElementName());
	}

	/** A plain window shows the whole element already. */
	public static void revealInEditor(IEditorPart part, IJavaElement element) {
	}
}

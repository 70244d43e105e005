// Stand-in for Eclipse's workbench window.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Shell;

public interface IWorkbenchWindow {
	IWorkbenchPage getActivePage();
	Shell getShell();
}

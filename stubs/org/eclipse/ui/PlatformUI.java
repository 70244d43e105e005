// Stand-in for Eclipse's UI platform: gives the one workbench.
package org.eclipse.ui;

import org.eclipse.ui.internal.Workbench;

public class PlatformUI {
	public static IWorkbench getWorkbench() { return Workbench.getDefault(); }
}

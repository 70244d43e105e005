// Stand-in for Eclipse's workbench plug-in: gives the one workbench.
package org.eclipse.ui.internal;

import org.eclipse.ui.IWorkbench;

public class WorkbenchPlugin {
	private static final WorkbenchPlugin fgDefault = new WorkbenchPlugin();

	public static WorkbenchPlugin getDefault() { return fgDefault; }

	public IWorkbench getWorkbench() { return Workbench.getDefault(); }
}

// Stand-in for Eclipse's help system: records the help context ids on the control.
package org.eclipse.ui.help;

import org.eclipse.swt.widgets.Control;

public class WorkbenchHelp {
	public static void setHelp(Control control, Object[] contexts) {
		// Unlike Eclipse, this adds no help listener, so a help request on the control shows
		// nothing.
		control.setData("org.eclipse.ui.help", contexts); //$NON-NLS-1$
	}
}

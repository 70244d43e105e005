// Stand-in for Eclipse's exception for an editor that cannot open.
package org.eclipse.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PartInitException extends CoreException {
	public PartInitException(String message) {
		super(new Status(IStatus.ERROR, "org.eclipse.ui", message)); //$NON-NLS-1$
	}
}

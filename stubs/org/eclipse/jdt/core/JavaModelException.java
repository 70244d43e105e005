// Stand-in for JDT's Java model exception.
package org.eclipse.jdt.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class JavaModelException extends CoreException {
	public JavaModelException(IStatus status) {
		super(status);
	}
}

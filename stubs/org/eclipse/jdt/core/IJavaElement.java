// Stand-in for JDT's Java element.
package org.eclipse.jdt.core;

public interface IJavaElement {
	IJavaElement getParent();
	String getElementName();
}

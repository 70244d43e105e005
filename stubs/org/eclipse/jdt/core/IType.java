// Stand-in for JDT's type.
package org.eclipse.jdt.core;

public interface IType extends IJavaElement {
	String getFullyQualifiedName();
}

// Stand-in for JDT's Java project: its types, and the types that extend or implement a given one.
package org.eclipse.jdt.core;

public interface IJavaProject {
	IType findType(String fullyQualifiedName) throws JavaModelException;
	IType[] getAllSubtypes(String superTypeName);
}

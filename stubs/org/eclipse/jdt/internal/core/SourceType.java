// Stand-in for JDT's source type: a type of the in-memory Java model, with the names of its supertypes.
package org.eclipse.jdt.internal.core;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;

public class SourceType implements IType {
	private final String fName;
	final String[] fSupertypes;

	SourceType(String fullyQualifiedName, String[] supertypes) {
		fName = fullyQualifiedName;
		fSupertypes = supertypes;
	}

	public String getFullyQualifiedName() { return fName; }
	public String getElementName() { return fName.substring(fName.lastIndexOf('.') + 1); }

	/** The compilation unit that declares this type. */
	public IJavaElement getParent() {
		return new IJavaElement() {
			// Null here, while in JDT a compilation unit's parent is its package fragment.
			public IJavaElement getParent() { return null; }
			public String getElementName() { return SourceType.this.getElementName() + ".java"; } //$NON-NLS-1$
		};
	}
}

// Stand-in for JDT's Java project: an in-memory model of a project's types.
package org.eclipse.jdt.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;

public class JavaProject implements IJavaProject {
	private final List<SourceType> fTypes = new ArrayList<>();

	public void addType(String fullyQualifiedName, String... supertypes) {
		fTypes.add(new SourceType(fullyQualifiedName, supertypes));
	}

	/**
	 * Finds only the types given to addType, whereas JDT searches the project's whole build path,
	 * libraries included.
	 */
	public IType findType(String fullyQualifiedName) {
		for (SourceType t : fTypes)
			if (t.getFullyQualifiedName().equals(fullyQualifiedName))
				return t;
		return null;
	}

	public IType[] getAllSubtypes(String superTypeName) {
		List<IType> subtypes = new ArrayList<>();
		for (SourceType t : fTypes)
			if (isSubtype(t, superTypeName))
				subtypes.add(t);
		return subtypes.toArray(new IType[0]);
	}

	private boolean isSubtype(SourceType type, String superTypeName) {
		for (String s : type.fSupertypes)
			if (s.equals(superTypeName) || findType(s) != null && isSubtype((SourceType) findType(s), superTypeName))
				return true;
		return false;
	}
}

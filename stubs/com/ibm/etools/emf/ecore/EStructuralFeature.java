// Stand-in for IBM EMF's structural feature: a named slot of a model class; a typed one contains its values.
package com.ibm.etools.emf.ecore;

public class EStructuralFeature implements ENamedElement {
	private final String fName;
	final int fId;
	final boolean fMany;
	final EClassifier fType;

	EStructuralFeature(String name, int id, boolean many, EClassifier type) {
		fName = name;
		fId = id;
		fMany = many;
		fType = type;
	}

	public String getName() { return fName; }
	public boolean isMany() { return fMany; }
	public boolean isContainment() { return fType != null; }
}

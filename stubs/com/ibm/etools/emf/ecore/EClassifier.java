// Stand-in for IBM EMF's model class: its features by name and by numeric id.
package com.ibm.etools.emf.ecore;

import java.util.ArrayList;
import java.util.List;

public class EClassifier {
	private final List<EStructuralFeature> fFeatures = new ArrayList<>();

	public EClassifier(String... attributeNames) {
		for (int i = 0; i < attributeNames.length; i++)
			fFeatures.add(new EAttribute(attributeNames[i], i));
	}

	/** Adds a reference that contains objects of the given type. */
	public EClassifier reference(String name, int id, boolean many, EClassifier type) {
		fFeatures.add(new EStructuralFeature(name, id, many, type));
		return this;
	}

	public EStructuralFeature getFeature(String name) {
		for (EStructuralFeature f : fFeatures)
			if (f.getName().equals(name))
				return f;
		return null;
	}

	public EAttribute getAttribute(String name) { return (EAttribute) getFeature(name); }

	public Object getEFeature(int id, int classId, String packageName) {
		for (EStructuralFeature f : fFeatures)
			if (f.fId == id)
				return f;
		return null;
	}

	/** The containment feature that holds objects of the given object's class. */
	public EStructuralFeature getFeatureFor(EObject value) {
		for (EStructuralFeature f : fFeatures)
			if (f.fType == value.eClass())
				return f;
		return null;
	}
}

// Stand-in for IBM EMF's attribute: a single value that the object does not contain.
package com.ibm.etools.emf.ecore;

public class EAttribute extends EStructuralFeature {
	EAttribute(String name, int id) {
		super(name, id, false, null);
	}
}

// Stand-in for IBM EMF's named model element.
package com.ibm.etools.emf.ecore;

public interface ENamedElement {
	String getName();
}

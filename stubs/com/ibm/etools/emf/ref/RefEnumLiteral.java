// Stand-in for IBM EMF's enumeration literal: a name and its value.
package com.ibm.etools.emf.ref;

public class RefEnumLiteral {
	private final String fName;
	private final int fValue;

	RefEnumLiteral(String name, int value) {
		fName = name;
		fValue = value;
	}

	public int intValue() { return fValue; }
	public String toString() { return fName; }
}

// Stand-in for IBM EMF's enumeration type: literals valued by their position.
package com.ibm.etools.emf.ref;

public class RefEnum {
	private final RefEnumLiteral[] fLiterals;

	public RefEnum(String... names) {
		fLiterals = new RefEnumLiteral[names.length];
		for (int i = 0; i < names.length; i++)
			fLiterals[i] = new RefEnumLiteral(names[i], i);
	}

	public RefEnumLiteral refLiteralFor(int value) { return fLiterals[value]; }

	public RefEnumLiteral refLiteralFor(String name) {
		for (RefEnumLiteral l : fLiterals)
			if (l.toString().equals(name))
				return l;
		return null;
	}
}

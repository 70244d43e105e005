// Stand-in for the J2EE common model's EJB reference.
package com.ibm.etools.j2ee.common;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ref.RefEnumLiteral;

public class EjbRef extends EObject {
	public static final EClassifier ECLASS = new EClassifier("name", "type", "home", "remote", "link", "description");

	public EjbRef() { super(ECLASS); }

	public String getHome() { return (String) eGet("home"); }
	public String getRemote() { return (String) eGet("remote"); }
	public String getLink() { return (String) eGet("link"); }
	public boolean isSetLink() { return eIsSet("link"); }
	public String getDescription() { return (String) eGet("description"); }

	/** The type literal's value, or -1 while the type is unset. */
	public int getValueType() {
		RefEnumLiteral type = (RefEnumLiteral) eGet("type");
		return type == null ? -1 : type.intValue();
	}
}

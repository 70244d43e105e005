// Stand-in for the J2EE common model's security role.
package com.ibm.etools.j2ee.common;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class SecurityRole extends EObject {
	public static final EClassifier ECLASS = new EClassifier("roleName");

	public SecurityRole() { super(ECLASS); }

	public String getRoleName() { return (String) eGet("roleName"); }
}

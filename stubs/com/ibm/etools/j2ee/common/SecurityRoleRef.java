// Stand-in for the J2EE common model's security role reference.
package com.ibm.etools.j2ee.common;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class SecurityRoleRef extends EObject {
	public static final EClassifier ECLASS = new EClassifier("name", "link");

	public SecurityRoleRef() { super(ECLASS); }

	public String getName() { return (String) eGet("name"); }
	public void setName(String name) { eSet("name", name); }
	public void setLink(String link) { eSet("link", link); }
}

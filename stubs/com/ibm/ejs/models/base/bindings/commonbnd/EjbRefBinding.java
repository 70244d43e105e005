// Stand-in for the WebSphere bindings model's EJB reference binding: the JNDI name an ejb-ref is bound to.
package com.ibm.ejs.models.base.bindings.commonbnd;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.j2ee.common.EjbRef;

public class EjbRefBinding extends EObject {
	public static final EClassifier ECLASS = new EClassifier("jndiName", "bindingEjbRef");

	public EjbRefBinding() { super(ECLASS); }

	public String getJndiName() { return (String) eGet("jndiName"); }
	public EjbRef getBindingEjbRef() { return (EjbRef) eGet("bindingEjbRef"); }
}

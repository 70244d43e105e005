// Stand-in for the WebSphere extension model's local transaction; its settings are kept as their literal strings.
package com.ibm.ejs.models.base.extensions.commonext.localtran;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class LocalTransaction extends EObject {
	public static final EClassifier ECLASS = new EClassifier("boundary", "resolver", "unresolvedAction");

	public LocalTransaction() { super(ECLASS); }

	public String getStringBoundary() { return (String) eGet("boundary"); }
	public void setBoundary(String boundary) { eSet("boundary", boundary); }
	public String getStringResolver() { return (String) eGet("resolver"); }
	public void setResolver(String resolver) { eSet("resolver", resolver); }
	public String getStringUnresolvedAction() { return (String) eGet("unresolvedAction"); }
	public void setUnresolvedAction(String action) { eSet("unresolvedAction", action); }
}

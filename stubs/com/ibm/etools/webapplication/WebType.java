// Stand-in for the web.xml model's servlet type: what a servlet runs, a class or a JSP.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public abstract class WebType extends EObject {
	public static final EClassifier ECLASS = new EClassifier();

	protected WebType(EClassifier eClass) { super(eClass); }

	public boolean isJspType() { return this instanceof JSPType; }
}

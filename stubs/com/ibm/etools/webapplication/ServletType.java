// Stand-in for the web.xml model's servlet-class type.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;

public class ServletType extends WebType {
	public static final EClassifier ECLASS = new EClassifier("className");

	public ServletType() { super(ECLASS); }

	public String getClassName() { return (String) eGet("className"); }
	public void setClassName(String name) { eSet("className", name); }
}

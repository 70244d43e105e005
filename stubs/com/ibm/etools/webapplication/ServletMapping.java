// Stand-in for the web.xml model's servlet mapping.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class ServletMapping extends EObject {
	public static final EClassifier ECLASS = new EClassifier("urlPattern", "servlet");

	public ServletMapping() { super(ECLASS); }

	public boolean isSetServlet() { return eIsSet("servlet"); }
	public Servlet getServlet() { return (Servlet) eGet("servlet"); }
}

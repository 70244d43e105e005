// Stand-in for the web.xml model's filter mapping.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class FilterMapping extends EObject {
	public static final EClassifier ECLASS = new EClassifier("filterName", "servlet");

	public FilterMapping() { super(ECLASS); }

	public boolean isSetServlet() { return eIsSet("servlet"); }
	public Servlet getServlet() { return (Servlet) eGet("servlet"); }
}

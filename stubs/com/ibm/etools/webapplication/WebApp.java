// Stand-in for the web.xml model's web application.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.common.SecurityRole;

import java.util.List;

public class WebApp extends EObject {
	public static final EClassifier ECLASS = new EClassifier("version").reference("securityRoles", 8, true, SecurityRole.ECLASS)
		.reference("ejbRefs", 12, true, EjbRef.ECLASS).reference("servletMappings", 16, true, ServletMapping.ECLASS)
		.reference("servlets", 17, true, Servlet.ECLASS).reference("filterMappings", 20, true, FilterMapping.ECLASS);

	public WebApp() { super(ECLASS); }

	public String getVersion() { return (String) eGet("version"); }
	public List getSecurityRoles() { return (List) eGet("securityRoles"); }
	public List getEjbRefs() { return (List) eGet("ejbRefs"); }
	public List getServletMappings() { return (List) eGet("servletMappings"); }
	public List getServlets() { return (List) eGet("servlets"); }
	public List getFilterMappings() { return (List) eGet("filterMappings"); }
}

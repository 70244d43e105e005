// Stand-in for the web.xml model's package (webapplication.xmi): its classes and features.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EStructuralFeature;

public class WebapplicationPackage {
	public static final WebapplicationPackage INSTANCE = new WebapplicationPackage();

	public EClassifier getWebApp() { return WebApp.ECLASS; }
	public EClassifier getServlet() { return Servlet.ECLASS; }
	public EStructuralFeature getWebApp_Servlets() { return WebApp.ECLASS.getFeature("servlets"); }
	public EAttribute getServlet_ServletName() { return Servlet.ECLASS.getAttribute("servletName"); }
	public EAttribute getServlet_SmallIcon() { return Servlet.ECLASS.getAttribute("smallIcon"); }
	public EStructuralFeature getServlet_SecurityRoleRefs() { return Servlet.ECLASS.getFeature("securityRoleRefs"); }
}

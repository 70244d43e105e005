// Stand-in for the web.xml model's servlet (a servlet class or a JSP).
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.j2ee.common.SecurityRoleRef;

import java.util.List;

public class Servlet extends EObject {
	public static final EClassifier ECLASS = new EClassifier("servletName", "displayName", "smallIcon")
		.reference("webType", 3, false, WebType.ECLASS).reference("securityRoleRefs", 4, true, SecurityRoleRef.ECLASS);

	public Servlet() { super(ECLASS); }

	public String getServletName() { return (String) eGet("servletName"); }
	public void setServletName(String name) { eSet("servletName", name); }
	public void setDisplayName(String name) { eSet("displayName", name); }
	public String getSmallIcon() { return (String) eGet("smallIcon"); }
	public WebType getWebType() { return (WebType) eGet("webType"); }
	public void setWebType(WebType type) { eSet("webType", type); }
	public List getSecurityRoleRefs() { return (List) eGet("securityRoleRefs"); }
	public WebApp getWebApp() { return (WebApp) eContainer(); }
}

// Stand-in for the WebSphere extension model's servlet extension.
package com.ibm.ejs.models.base.extensions.webappext;

import com.ibm.ejs.models.base.extensions.commonext.localtran.LocalTransaction;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.webapplication.Servlet;

import java.util.List;

public class ServletExtension extends EObject {
	public static final EClassifier ECLASS = new EClassifier("extendedServlet")
		.reference("localTransaction", 1, false, LocalTransaction.ECLASS).reference("markupLanguages", 2, true, MarkupLanguage.ECLASS);

	public ServletExtension() { super(ECLASS); }

	public Servlet getExtendedServlet() { return (Servlet) eGet("extendedServlet"); }
	public void setExtendedServlet(Servlet servlet) { eSet("extendedServlet", servlet); }
	public LocalTransaction getLocalTransaction() { return (LocalTransaction) eGet("localTransaction"); }
	public void setLocalTransaction(LocalTransaction transaction) { eSet("localTransaction", transaction); }
	public List getMarkupLanguages() { return (List) eGet("markupLanguages"); }
}

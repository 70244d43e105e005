// Stand-in for the web.xml model's jsp-file type.
package com.ibm.etools.webapplication;

import com.ibm.etools.emf.ecore.EClassifier;

public class JSPType extends WebType {
	public static final EClassifier ECLASS = new EClassifier("jspFile");

	public JSPType() { super(ECLASS); }

	public String getJspFile() { return (String) eGet("jspFile"); }
	public void setJspFile(String file) { eSet("jspFile", file); }
}

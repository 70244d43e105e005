// Stand-in for the WebSphere extension model's markup language of a servlet.
package com.ibm.ejs.models.base.extensions.webappext;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

public class MarkupLanguage extends EObject {
	public static final EClassifier ECLASS = new EClassifier("name", "mimeType");

	public MarkupLanguage() { super(ECLASS); }

	public String getName() { return (String) eGet("name"); }
	public void setName(String name) { eSet("name", name); }
	public String getMimeType() { return (String) eGet("mimeType"); }
	public void setMimeType(String mimeType) { eSet("mimeType", mimeType); }
}

// Stand-in for the WebSphere extension model's factory.
package com.ibm.ejs.models.base.extensions.webappext;

public class WebappextFactory {
	public ServletExtension createServletExtension() { return new ServletExtension(); }
	public MarkupLanguage createMarkupLanguage() { return new MarkupLanguage(); }
}

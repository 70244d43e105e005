// Stand-in for the web.xml model's factory.
package com.ibm.etools.webapplication;

public class WebapplicationFactory {
	public Servlet createServlet() { return new Servlet(); }
	public ServletType createServletType() { return new ServletType(); }
	public JSPType createJSPType() { return new JSPType(); }
}

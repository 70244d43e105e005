// Stand-in for the WebSphere extension model's web application extension (ibm-web-ext).
package com.ibm.ejs.models.base.extensions.webappext;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.webapplication.Servlet;

import java.util.List;

public class WebAppExtension extends EObject {
	public static final EClassifier ECLASS = new EClassifier("reloadInterval", "reloadingEnabled", "defaultErrorPage", "additionalClassPath",
		"fileServingEnabled", "directoryBrowsingEnabled", "serveServletsByClassnameEnabled", "preCompileJSPs", "autoRequestEncoding",
		"autoResponseEncoding", "autoLoadFilters").reference("extendedServlets", 11, true, ServletExtension.ECLASS)
		.reference("servletCacheConfigs", 12, true, ServletCachingConfiguration.ECLASS);

	public WebAppExtension() { super(ECLASS); }

	public WebappextPackage ePackageWebappext() { return WebappextPackage.INSTANCE; }
	public Integer getReloadInterval() { return (Integer) eGet("reloadInterval"); }
	public boolean isReloadingEnabled() { return isTrue("reloadingEnabled"); }
	public String getDefaultErrorPage() { return (String) eGet("defaultErrorPage"); }
	public String getAdditionalClassPath() { return (String) eGet("additionalClassPath"); }
	public boolean isFileServingEnabled() { return isTrue("fileServingEnabled"); }
	public boolean isDirectoryBrowsingEnabled() { return isTrue("directoryBrowsingEnabled"); }
	public boolean isServeServletsByClassnameEnabled() { return isTrue("serveServletsByClassnameEnabled"); }
	public boolean isPreCompileJSPs() { return isTrue("preCompileJSPs"); }
	public boolean isAutoRequestEncoding() { return isTrue("autoRequestEncoding"); }
	public boolean isAutoResponseEncoding() { return isTrue("autoResponseEncoding"); }
	public boolean isAutoLoadFilters() { return isTrue("autoLoadFilters"); }
	public List getExtendedServlets() { return (List) eGet("extendedServlets"); }
	public List getServletCacheConfigs() { return (List) eGet("servletCacheConfigs"); }

	public ServletExtension getServletExtension(Servlet servlet) {
		for (Object ext : getExtendedServlets())
			if (((ServletExtension) ext).getExtendedServlet() == servlet)
				return (ServletExtension) ext;
		return null;
	}
}

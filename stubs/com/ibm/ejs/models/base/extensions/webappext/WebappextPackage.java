// Stand-in for the WebSphere extension model's package (webappext.xmi): its classes and features.
package com.ibm.ejs.models.base.extensions.webappext;

import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EStructuralFeature;

public class WebappextPackage {
	public static final WebappextPackage INSTANCE = new WebappextPackage();

	public EClassifier getWebAppExtension() { return WebAppExtension.ECLASS; }
	public EClassifier getServletExtension() { return ServletExtension.ECLASS; }
	public EAttribute getWebAppExtension_AdditionalClassPath() { return attribute("additionalClassPath"); }
	public EAttribute getWebAppExtension_DefaultErrorPage() { return attribute("defaultErrorPage"); }
	public EAttribute getWebAppExtension_DirectoryBrowsingEnabled() { return attribute("directoryBrowsingEnabled"); }
	public EAttribute getWebAppExtension_FileServingEnabled() { return attribute("fileServingEnabled"); }
	public EAttribute getWebAppExtension_PreCompileJSPs() { return attribute("preCompileJSPs"); }
	public EAttribute getWebAppExtension_ReloadInterval() { return attribute("reloadInterval"); }
	public EAttribute getWebAppExtension_ReloadingEnabled() { return attribute("reloadingEnabled"); }
	public EAttribute getWebAppExtension_ServeServletsByClassnameEnabled() { return attribute("serveServletsByClassnameEnabled"); }
	public EAttribute getWebAppExtension_AutoLoadFilters() { return attribute("autoLoadFilters"); }
	public EAttribute getWebAppExtension_AutoRequestEncoding() { return attribute("autoRequestEncoding"); }
	public EAttribute getWebAppExtension_AutoResponseEncoding() { return attribute("autoResponseEncoding"); }
	public EStructuralFeature getWebAppExtension_ExtendedServlets() { return WebAppExtension.ECLASS.getFeature("extendedServlets"); }
	public EStructuralFeature getServletExtension_LocalTransaction() { return ServletExtension.ECLASS.getFeature("localTransaction"); }
	public EStructuralFeature getServletExtension_MarkupLanguages() { return ServletExtension.ECLASS.getFeature("markupLanguages"); }
	public EStructuralFeature getServletCachingConfiguration_CachedServlets() { return ServletCachingConfiguration.ECLASS.getFeature("cachedServlets"); }
	public EAttribute getMarkupLanguage_Name() { return MarkupLanguage.ECLASS.getAttribute("name"); }
	public EAttribute getMarkupLanguage_MimeType() { return MarkupLanguage.ECLASS.getAttribute("mimeType"); }

	private EAttribute attribute(String name) { return WebAppExtension.ECLASS.getAttribute(name); }
}

// Stand-in for the web project's edit model: the web app, its WebSphere extension and bindings, and their editing domain (read-only with -Dweb.readOnly=true).
package com.ibm.itp.wt.nature;

import com.ibm.ejs.models.base.bindings.webappbnd.WebAppBinding;
import com.ibm.ejs.models.base.extensions.webappext.WebAppExtension;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;
import com.ibm.etools.j2ee.common.domain.StructuredTextEditingDomain;
import com.ibm.etools.webapplication.WebApp;

public class WebEditModel {
	private final WebApp fWebApp;
	private final WebAppExtension fWebAppExtension;
	private final WebAppBinding fWebAppBinding;
	private final IStructuredTextEditingDomain fEditingDomain = new StructuredTextEditingDomain();

	public WebEditModel(WebApp webApp, WebAppExtension extension, WebAppBinding binding) {
		fWebApp = webApp;
		fWebAppExtension = extension;
		fWebAppBinding = binding;
	}

	public WebApp getWebApp() { return fWebApp; }
	public WebAppExtension getWebAppExtension() { return fWebAppExtension; }
	public WebAppBinding getWebAppBinding() { return fWebAppBinding; }
	public IStructuredTextEditingDomain getEditingDomain() { return fEditingDomain; }
	public boolean isReadOnly() { return Boolean.getBoolean("web.readOnly"); } //$NON-NLS-1$
}

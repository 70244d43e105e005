/*
 * Holds one shared instance, created at class initialization, which owns one common, one web
 * application and one WebSphere extension model factory. getPlugin returns that instance, so all
 * callers share the same three factories.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.ejs.models.base.extensions.webappext.WebappextFactory;
import com.ibm.etools.j2ee.common.CommonFactory;
import com.ibm.etools.webapplication.WebapplicationFactory;

/** The plug-in of the web application editor: the model factories it creates objects with. */
public class WebapplicationPlugin {
	/**
	 * Eager creation needs no locking, since the JVM runs a static initializer only once.
	 */
	private static final WebapplicationPlugin fgPlugin = new WebapplicationPlugin();
	private final CommonFactory fCommonFactory = new CommonFactory();
	private final WebapplicationFactory fWebapplicationFactory = new WebapplicationFactory();
	private final WebappextFactory fWebappExtFactory = new WebappextFactory();

	public static WebapplicationPlugin getPlugin() {
		return fgPlugin;
	}

	public CommonFactory getCommonFactory() {
		return fCommonFactory;
	}

	public WebapplicationFactory getWebapplicationFactory() {
		return fWebapplicationFactory;
	}

	public WebappextFactory getWebappExtFactory() {
		return fWebappExtFactory;
	}
}

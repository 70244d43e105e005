package com.ibm.etools.webapplication.presentation;

import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;

import java.util.HashMap;
import java.util.Map;

/** Keeps one kind of the WebSphere extension's contents: 6 markup languages. */
public class WebappextFilter extends WebapplicationFilter {
	private static final Map<Integer, Class> KINDS = new HashMap<Integer, Class>();
	static {
		KINDS.put(6, MarkupLanguage.class);
	}

	public WebappextFilter(int kind) {
		super(KINDS.get(kind));
	}
}

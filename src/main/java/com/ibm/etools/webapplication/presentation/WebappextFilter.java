package com.ibm.etools.webapplication.presentation;

import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;

import java.util.Map;

/** Keeps one kind of the WebSphere extension's contents: 6 markup languages. */
public class WebappextFilter extends WebapplicationFilter {
	private static final Map<Integer, Class> KINDS = Map.of(6, MarkupLanguage.class);

	public WebappextFilter(int kind) {
		super(KINDS.get(kind));
	}
}

/*
 * Keeps only elements that are instances of one class, chosen by a kind number or, through the
 * protected constructor, given directly by a subclass.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.common.SecurityRole;
import com.ibm.etools.webapplication.Servlet;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/** Keeps one kind of the web app's contents: 1 servlets, 2 EJB references, 3 security roles. */
public class WebapplicationFilter extends ViewerFilter {
	private static final Map<Integer, Class> KINDS = new HashMap<Integer, Class>();
	static {
		KINDS.put(1, Servlet.class);
		KINDS.put(2, EjbRef.class);
		KINDS.put(3, SecurityRole.class);
	}
	private final Class fKind;

	public WebapplicationFilter(int kind) {
		this(KINDS.get(kind));
	}

	protected WebapplicationFilter(Class kind) {
		fKind = kind;
	}

	public boolean select(Viewer viewer, Object parent, Object element) {
		// isInstance also accepts subclasses and implementations of the kind; a null element is
		// never kept.
		return fKind.isInstance(element);
	}
}

// Stand-in for the WebSphere extension model's servlet cache configuration.
package com.ibm.ejs.models.base.extensions.webappext;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;

import java.util.List;

public class ServletCachingConfiguration extends EObject {
	public static final EClassifier ECLASS = new EClassifier().reference("cachedServlets", 0, true, null);

	public ServletCachingConfiguration() { super(ECLASS); }

	public List getCachedServlets() { return (List) eGet("cachedServlets"); }
}

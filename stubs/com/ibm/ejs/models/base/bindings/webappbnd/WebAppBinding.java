// Stand-in for the WebSphere bindings model's web application binding (ibm-web-bnd).
package com.ibm.ejs.models.base.bindings.webappbnd;

import com.ibm.ejs.models.base.bindings.commonbnd.EjbRefBinding;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.j2ee.common.EjbRef;

import java.util.List;

public class WebAppBinding extends EObject {
	public static final EClassifier ECLASS = new EClassifier().reference("ejbRefBindings", 0, true, EjbRefBinding.ECLASS);

	public WebAppBinding() { super(ECLASS); }

	public List getEjbRefBindings() { return (List) eGet("ejbRefBindings"); }

	public EjbRefBinding getEjbRefBinding(EjbRef ref) {
		for (Object b : getEjbRefBindings())
			if (((EjbRefBinding) b).getBindingEjbRef() == ref)
				return (EjbRefBinding) b;
		return null;
	}
}

// Stand-in for the J2EE editors' label provider that shows one attribute of a model object.
package com.ibm.etools.j2ee.common.presentation;

import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.ecore.EObject;

import org.eclipse.jface.viewers.LabelProvider;

public class MOFLabelProvider extends LabelProvider {
	private final EAttribute fAttribute;

	public MOFLabelProvider(EAttribute attribute) {
		fAttribute = attribute;
	}

	public String getText(Object element) {
		Object value = ((EObject) element).eGet(fAttribute);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}
}

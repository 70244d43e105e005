// Stand-in for the J2EE editors' content provider; once given features, it gives only the objects those features hold.
package com.ibm.etools.j2ee.common.presentation;

import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.ui.provider.AdapterFactoryContentProvider;
import com.ibm.etools.emf.notify.AdapterFactory;

import java.util.ArrayList;
import java.util.List;

public class MOFAdapterFactoryContentProvider extends AdapterFactoryContentProvider {
	private final List<EStructuralFeature> fFeatures = new ArrayList<>();

	public MOFAdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public MOFAdapterFactoryContentProvider(AdapterFactory adapterFactory, EClassifier eClass) {
		super(adapterFactory);
	}

	public void addMetaObject(EStructuralFeature feature) {
		fFeatures.add(feature);
	}

	protected List getChildren(EObject input) {
		if (fFeatures.isEmpty())
			return super.getChildren(input);
		List children = new ArrayList();
		for (EStructuralFeature f : fFeatures)
			if (f.isMany())
				children.addAll((List) input.eGet(f));
			else if (f.isContainment() && input.eGet(f) != null)
				children.add(input.eGet(f));
		return children;
	}
}

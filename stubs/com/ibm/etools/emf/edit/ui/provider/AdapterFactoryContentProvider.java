// Stand-in for IBM EMF.edit's content provider: gives the objects the input contains, and refreshes its viewer when the input's contents change.
package com.ibm.etools.emf.edit.ui.provider;

import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.notify.Adapter;
import com.ibm.etools.emf.notify.AdapterFactory;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

public class AdapterFactoryContentProvider implements IStructuredContentProvider, Adapter {
	private Viewer fViewer;

	/**
	 * The adapter factory is ignored here; EMF.edit's provider uses it to get item providers that
	 * compute children.
	 */
	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
	}

	public Object[] getElements(Object input) {
		return input instanceof EObject ? getChildren((EObject) input).toArray() : new Object[0];
	}

	protected List getChildren(EObject input) {
		return input.eContents();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		fViewer = viewer;
		if (oldInput instanceof EObject)
			((EObject) oldInput).eAdapters().remove(this);
		if (newInput instanceof EObject && !((EObject) newInput).eAdapters().contains(this))
			((EObject) newInput).eAdapters().add(this);
	}

	public void notifyChanged(EObject notifier, EStructuralFeature feature) {
		Control control = fViewer.getControl();
		if (control == null || !control.isDisposed())
			fViewer.refresh();
	}
}

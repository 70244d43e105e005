// Stand-in for IBM EMF's model object: feature values, live lists, its container, and change notices to adapters.
package com.ibm.etools.emf.ecore;

import com.ibm.etools.emf.notify.Adapter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EObject {
	private final EClassifier fEClass;
	private final Map<EStructuralFeature, Object> fValues = new LinkedHashMap<>();
	private final List<Adapter> fAdapters = new ArrayList<>();
	private EObject fContainer;

	public EObject(EClassifier eClass) {
		fEClass = eClass;
	}

	public EClassifier eClass() { return fEClass; }
	public EObject eContainer() { return fContainer; }
	public List<Adapter> eAdapters() { return fAdapters; }

	public Object eGet(EStructuralFeature feature) {
		if (feature.fMany && !fValues.containsKey(feature))
			fValues.put(feature, new EList(feature));
		return fValues.get(feature);
	}

	public Object eGet(String name) { return eGet(fEClass.getFeature(name)); }
	public boolean eIsSet(String name) { return fValues.get(fEClass.getFeature(name)) != null; }
	public boolean isTrue(String name) { return Boolean.TRUE.equals(eGet(name)); }
	public void eSet(String name, Object value) { eSet(fEClass.getFeature(name), value); }

	public void eSet(EStructuralFeature feature, Object value) {
		if (feature.isContainment()) {
			contain(fValues.get(feature), null);
			contain(value, this);
		}
		if (value == null)
			fValues.remove(feature);
		else
			fValues.put(feature, value);
		eNotify(feature);
	}

	/** The objects this object contains, feature by feature. */
	public List<EObject> eContents() {
		List<EObject> contents = new ArrayList<>();
		for (Map.Entry<EStructuralFeature, Object> e : fValues.entrySet())
			if (e.getKey().isContainment() && e.getKey().fMany)
				contents.addAll((List) e.getValue());
			else if (e.getKey().isContainment())
				contents.add((EObject) e.getValue());
		return contents;
	}

	/**
	 * Walks up the container chain and tells the adapters of this object and of every container.
	 * In EMF, an adapter hears only its own notifier unless it is a content adapter that attaches
	 * itself to contents.
	 */
	private void eNotify(EStructuralFeature feature) {
		for (EObject o = this; o != null; o = o.fContainer)
			for (Adapter a : new ArrayList<>(o.fAdapters))
				a.notifyChanged(this, feature);
	}

	private static void contain(Object value, EObject container) {
		if (value instanceof EObject)
			((EObject) value).fContainer = container;
	}

	/** A many-valued feature's live list: unique, keeping containment, telling each change. */
	private class EList extends AbstractList<Object> {
		private final List<Object> fData = new ArrayList<>();
		private final EStructuralFeature fFeature;

		EList(EStructuralFeature feature) {
			fFeature = feature;
		}

		public Object get(int index) { return fData.get(index); }
		public int size() { return fData.size(); }

		public void add(int index, Object value) {
			if (fData.contains(value))
				return;
			fData.add(index, value);
			if (fFeature.isContainment())
				contain(value, EObject.this);
			eNotify(fFeature);
		}

		public Object remove(int index) {
			Object value = fData.remove(index);
			if (fFeature.isContainment())
				contain(value, null);
			eNotify(fFeature);
			return value;
		}
	}
}

// Stand-in for IBM EMF's adapter: hears the changes of the object it is attached to and of its contents.
package com.ibm.etools.emf.notify;

import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;

public interface Adapter {
	void notifyChanged(EObject notifier, EStructuralFeature feature);
}

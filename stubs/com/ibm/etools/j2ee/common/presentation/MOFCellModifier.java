// Stand-in for the J2EE editors' cell modifier: a column's property is the name of the attribute it edits, set by a command.
package com.ibm.etools.j2ee.common.presentation;

import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.edit.command.SetCommand;
import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

public class MOFCellModifier implements ICellModifier {
	private final IStructuredTextEditingDomain fDomain;

	public MOFCellModifier(IStructuredTextEditingDomain domain) {
		fDomain = domain;
	}

	public boolean canModify(Object element, String property) {
		return ((EObject) element).eClass().getFeature(property) != null;
	}

	public Object getValue(Object element, String property) {
		Object value = ((EObject) element).eGet(property);
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public void modify(Object item, String property, Object value) {
		EObject element = (EObject) ((Item) item).getData();
		if (!value.equals(getValue(element, property)))
			fDomain.execute(SetCommand.create(fDomain, element, element.eClass().getFeature(property), value));
	}
}

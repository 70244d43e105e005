// Stand-in for the J2EE editors' text cell editor, which applies its value when it loses focus.
package com.ibm.etools.j2ee.common.presentation;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class FocusTextCellEditor extends TextCellEditor {
	public FocusTextCellEditor(Composite parent) {
		super(parent);
	}
}

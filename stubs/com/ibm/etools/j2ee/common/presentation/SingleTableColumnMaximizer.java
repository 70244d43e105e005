// Stand-in for the J2EE editors' helper that keeps a one-column table's column as wide as the table.
package com.ibm.etools.j2ee.common.presentation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

public class SingleTableColumnMaximizer {
	public SingleTableColumnMaximizer(Table table) {
		table.addListener(SWT.Resize, e -> table.getColumn(0).setWidth(table.getClientArea().width));
	}
}

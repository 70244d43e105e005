// Stand-in for the J2EE editors' table label provider: one label provider a column.
package com.ibm.etools.j2ee.common.presentation;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CommonTableLabelProvider extends LabelProvider implements ITableLabelProvider {
	private final ILabelProvider[] fProviders;

	public CommonTableLabelProvider(ILabelProvider[] providers) {
		fProviders = providers;
	}

	public Image getColumnImage(Object element, int column) { return fProviders[column].getImage(element); }
	public String getColumnText(Object element, int column) { return fProviders[column].getText(element); }

	public void dispose() {
		for (ILabelProvider p : fProviders)
			p.dispose();
	}
}

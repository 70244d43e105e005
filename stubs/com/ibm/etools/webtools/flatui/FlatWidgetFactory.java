// Stand-in for FlatUI's widget factory: flat widgets on a white page, with borders painted around fields.
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class FlatWidgetFactory {
	private <T extends Control> T adapt(T control) {
		control.setBackground(control.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		return control;
	}

	public Composite createComposite(Composite parent) { return adapt(new Composite(parent, SWT.NONE)); }
	public Button createButton(Composite parent, String text, int style) {
		Button button = new Button(parent, style);
		if ((style & SWT.CHECK) == 0)
			adapt(button);
		button.setText(text);
		return button;
	}
	public Label createLabel(Composite parent, String text) {
		Label label = adapt(new Label(parent, SWT.NONE));
		label.setText(text);
		return label;
	}
	public Text createText(Composite parent, int style) { return adapt(new Text(parent, style)); }
	public CCombo createCCombo(Composite parent) { return adapt(new CCombo(parent, SWT.FLAT | SWT.READ_ONLY)); }
	public Table createTable(Composite parent, int style) { return adapt(new Table(parent, style | SWT.FULL_SELECTION)); }

	public void paintBordersFor(Composite parent) {
		parent.addPaintListener(e -> {
			Color border = parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
			e.gc.setForeground(border);
			for (Control c : parent.getChildren())
				if (c instanceof Text || c instanceof CCombo || c instanceof Table) {
					Rectangle b = c.getBounds();
					e.gc.drawRectangle(b.x - 1, b.y - 1, b.width + 1, b.height + 1);
				}
		});
	}
}

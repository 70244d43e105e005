// Stand-in for FlatUI's page section: a header, a description and the client the section makes.
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public abstract class FlatPageSection {
	protected FlatWidgetFactory fWf;
	private String fHeaderText = ""; //$NON-NLS-1$
	private String fDescription;

	public void setHeaderText(String text) { fHeaderText = text; }
	public void setDescription(String description) { fDescription = description; }

	/** Sections here never collapse, so only false is meant. */
	public void setCollapsable(boolean collapsable) {
	}

	protected abstract Composite createClient(Composite parent);

	public Control createControl(Composite parent, FlatWidgetFactory factory) {
		fWf = factory;
		Composite section = factory.createComposite(parent);
		section.setLayout(new GridLayout());
		Label header = factory.createLabel(section, fHeaderText);
		FontData data = header.getFont().getFontData()[0];
		Font bold = new Font(header.getDisplay(), data.getName(), data.getHeight(), SWT.BOLD);
		header.setFont(bold);
		header.addDisposeListener(e -> bold.dispose());
		if (fDescription != null)
			factory.createLabel(section, fDescription);
		Control client = createClient(section);
		client.setLayoutData(new GridData(GridData.FILL_BOTH));
		return section;
	}
}

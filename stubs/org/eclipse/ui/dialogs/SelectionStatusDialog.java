// Stand-in for Eclipse's selection dialog base: a titled dialog with a message, whose result is the element chosen.
package org.eclipse.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.help.WorkbenchHelp;

public abstract class SelectionStatusDialog extends Dialog {
	private String fTitle, fMessage, fHelp;
	private Object fResult;

	protected SelectionStatusDialog(Shell parent) {
		super(parent);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public void setTitle(String title) { fTitle = title; }
	public void setMessage(String message) { fMessage = message; }
	public void setHelp(String contextId) { fHelp = contextId; }
	public Object getFirstResult() { return fResult; }
	protected void setResult(Object result) { fResult = result; }

	/**
	 * The result follows the list's selection and is cleared unless the dialog closes with OK;
	 * Eclipse's dialog instead computes it in okPressed through computeResult.
	 */
	public int open() {
		int code = super.open();
		if (code != OK)
			fResult = null;
		return code;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (fTitle != null)
			shell.setText(fTitle);
		if (fHelp != null)
			WorkbenchHelp.setHelp(shell, new String[] { fHelp });
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		if (fMessage != null)
			new Label(area, SWT.NONE).setText(fMessage);
		createSelectionArea(area);
		return area;
	}

	protected abstract void createSelectionArea(Composite parent);

	/** A list of the elements' labels; choosing one makes its element the result. */
	protected List createList(Composite parent, java.util.List<?> elements, String[] labels) {
		List list = new List(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 120;
		data.widthHint = 300;
		list.setLayoutData(data);
		list.setItems(labels);
		list.addListener(SWT.Selection, e -> setResult(list.getSelectionIndex() < 0 ? null : elements.get(list.getSelectionIndex())));
		return list;
	}
}

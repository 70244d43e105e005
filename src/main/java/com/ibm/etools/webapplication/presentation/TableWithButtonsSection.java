/*
 * Base of editor sections that show model objects in a multi-select table with a column of push
 * buttons beside it. createClient builds the table and its column layout, wraps it in a viewer
 * with the given comparator, and adds one button per label. A selection change calls
 * refreshButtons, and a button press calls handleButtonSelected with that button's index;
 * subclasses supply both. setLinesVisible must be called before createClient. setCellEditors,
 * setLastItemSelected and enableAllButtons must come after it, because they use the table, viewer
 * or buttons it creates.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.j2ee.common.presentation.FocusTextCellEditor;
import com.ibm.etools.j2ee.common.presentation.MOFCellModifier;
import com.ibm.etools.webapplication.nls.ResourceHandler;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/** A section with a table of model objects and a column of buttons beside it. */
public abstract class TableWithButtonsSection extends WebSection {
	/**
	 * Shared button labels, read from the resource bundle once when the class initializes.
	 */
	public static final String NEW = ResourceHandler.getString("New..._UI_"); //$NON-NLS-1$
	public static final String ADDMORE = ResourceHandler.getString("Add..._UI_"); //$NON-NLS-1$
	public static final String REMOVE = ResourceHandler.getString("Remove_UI_"); //$NON-NLS-1$
	public static final String EDIT = ResourceHandler.getString("Edit..._UI_"); //$NON-NLS-1$

	protected Table fTable;
	protected TableViewer fTableViewer;
	protected Button[] fButtons;
	/**
	 * Read only in createClient, so changing it after the table exists has no effect.
	 */
	private boolean fLinesVisible;

	public TableWithButtonsSection(IWebAppEditorData editorData) {
		super(editorData);
	}

	/**
	 * Creates the table, its viewer and the buttons. The last stretchedColumns columns share the
	 * table's width; the others are icon wide. Rows are not drawn as hyperlinks here.
	 */
	protected Composite createClient(Composite parent, String[] buttonLabels, int stretchedColumns, boolean headerVisible, String[] columnLabels, ViewerComparator comparator, boolean hyperlinks) {
		Composite composite = fWf.createComposite(parent);
		// Two grid columns: the table on the left and the button composite on the right.
		composite.setLayout(new GridLayout(2, false));
		fTable = fWf.createTable(composite, SWT.MULTI);
		fTable.setHeaderVisible(headerVisible);
		fTable.setLinesVisible(fLinesVisible);
		TableLayout layout = new TableLayout();
		for (int i = 0; i < columnLabels.length; i++) {
			new TableColumn(fTable, SWT.NONE).setText(columnLabels[i]);
			// Example: four labels and stretchedColumns 1 give columns 0 to 2 a fixed 20 pixels
			// and column 3 the rest of the width. With stretchedColumns 2, columns 2 and 3 split
			// the rest equally, each with weight 1.
			layout.addColumnData(i < columnLabels.length - stretchedColumns ? new ColumnPixelData(20) : new ColumnWeightData(1));
		}
		fTable.setLayout(layout);
		setGridData(fTable);
		fTableViewer = new TableViewer(fTable);
		// A null comparator leaves the rows in content order.
		fTableViewer.setComparator(comparator);
		fTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				refreshButtons();
			}
		});

		Composite buttons = fWf.createComposite(composite);
		buttons.setLayout(new GridLayout());
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		fButtons = new Button[buttonLabels.length];
		for (int i = 0; i < buttonLabels.length; i++) {
			// Each listener needs its own final copy of the index; the loop variable itself cannot
			// be captured.
			final int index = i;
			fButtons[i] = fWf.createButton(buttons, buttonLabels[i], SWT.PUSH);
			fButtons[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			fButtons[i].addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					handleButtonSelected(index);
				}
			});
		}
		fWf.paintBordersFor(composite);
		return composite;
	}

	public void setGridData(Control control) {
		GridData data = new GridData(GridData.FILL_BOTH);
		// Fills both directions but asks for 100 pixels of height, so the table starts at a usable
		// size.
		data.heightHint = 100;
		control.setLayoutData(data);
	}

	public void setLinesVisible(boolean visible) {
		fLinesVisible = visible;
	}

	/** Makes the columns whose flag is set editable as text. */
	public void setCellEditors(boolean... editable) {
		// One flag per column, left to right. For example, setCellEditors(false, true) makes only
		// column 1 editable; a false flag leaves a null editor, which the viewer treats as not
		// editable.
		CellEditor[] editors = new CellEditor[editable.length];
		for (int i = 0; i < editable.length; i++)
			if (editable[i])
				editors[i] = new FocusTextCellEditor(fTable);
		fTableViewer.setCellEditors(editors);
		fTableViewer.setCellModifier(new MOFCellModifier(fEditingDomain));
	}

	public void setLastItemSelected() {
		// Selects and reveals the bottom row, for example one just added; it expects the table to
		// have at least one row.
		fTableViewer.setSelection(new StructuredSelection(fTableViewer.getElementAt(fTable.getItemCount() - 1)), true);
	}

	public void enableAllButtons(boolean enabled) {
		for (Button b : fButtons)
			b.setEnabled(enabled);
	}

	public void launchWizard(Shell shell, IWizard wizard) {
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// create builds the dialog's shell and pages before open shows it; open returns only once
		// the wizard is finished or cancelled.
		dialog.create();
		dialog.open();
	}

	protected abstract void handleButtonSelected(int index);

	protected abstract void refreshButtons();
}

package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.webapplication.WebApp;
import com.ibm.itp.wt.nature.J2EEWebNatureRuntime;
import com.ibm.itp.wt.nature.WebEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.internal.Workbench;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import sample.SampleWorkspace;

/** Opens the editor on the sample as the start does, and drives its widgets as a user would. */
public abstract class EditorTestCase {
	/**
	 * A single Display shared by every test. Each test disposes its shells instead of the display.
	 */
	protected static final Display display = new Display();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected IProject project;
	protected WebEditModel model;
	protected WebApp webApp;
	protected Shell shell;

	@Before
	public void openEditor() throws Exception {
		project = SampleWorkspace.open(display, folder.getRoot());
		model = J2EEWebNatureRuntime.getRuntime(project).getWebEditModel();
		webApp = model.getWebApp();
		// The shell the start opened, with the editor already in it. run() flushes its pending
		// events.
		shell = Workbench.getDefault().getShell();
		run();
	}

	@After
	public void closeAll() {
		// Clears the read-only switch so it cannot carry over into the next test.
		System.clearProperty("web.readOnly");
		// Disposes every shell, including dialogs left open, so each test starts bare.
		for (Shell s : display.getShells())
			s.dispose();
	}

	/** Opens the editor again, on the web app as it is now (e.g. at another version). */
	protected void reopen() {
		// The old shell is replaced, not reused. Its folder is rebuilt on the new shell, so
		// page(i) finds the new editor.
		shell.dispose();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		new Workbench(shell);
		new WebapplicationEditor(project).createPartControl(shell);
		shell.setSize(1000, 650);
		shell.open();
		run();
	}

	/** Opens the editor again as the start does with -Dweb.readOnly=true. */
	protected void reopenReadOnly() {
		System.setProperty("web.readOnly", "true");
		reopen();
	}

	protected void run() {
		// Dispatches queued events until none are left. It never sleeps, so it returns at once
		// when idle.
		while (display.readAndDispatch()) {
		}
	}

	protected Composite page(int index) {
		// The tab folder is always the shell's first child.
		return (Composite) ((TabFolder) shell.getChildren()[0]).getItem(index).getControl();
	}

	protected static <T extends Widget> List<T> all(Control root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Composite)
			for (Control c : ((Composite) root).getChildren())
				found.addAll(all(c, type));
		return found;
	}

	protected static Button button(Control root, String text) {
		for (Button b : all(root, Button.class))
			if (b.getText().replace("&", "").equals(text))
				return b;
		throw new AssertionError("no button " + text);
	}

	protected void click(Widget widget) {
		// Only fires the event. Callers set any widget state (selection, check) first, as a user
		// click would have.
		widget.notifyListeners(SWT.Selection, new Event());
		run();
	}

	protected void select(Table table, int... indices) {
		table.setSelection(indices);
		click(table);
	}

	/**
	 * Runs the action on the next dialog that opens over the editor, inside its event loop (combo
	 * pop-ups stay hidden); a dialog the action leaves open is closed, so a failure cannot hang.
	 */
	protected void onDialog(Consumer<Shell> action) {
		// Queued with asyncExec because open() blocks. The action runs once the dialog's own loop
		// dispatches events.
		display.asyncExec(() -> {
			for (Shell s : shell.getShells()) {
				if (s.isVisible()) {
					try {
						action.accept(s);
					} finally {
						if (!s.isDisposed())
							s.close();
					}
				}
			}
		});
	}
}

// Stand-in for the J2EE tools' file selection dialog: lists the files with the given extensions under the input folder.
package com.ibm.etools.j2ee.common.dialogs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

public class FilteredFileSelectionDialog extends SelectionStatusDialog {
	private final String[] fExtensions;
	private IContainer fInput;
	private Object fInitialSelection;
	protected org.eclipse.swt.widgets.List fList;

	public FilteredFileSelectionDialog(Shell parent, String title, String message, String[] extensions, boolean allowMultiple) {
		super(parent);
		setTitle(title);
		setMessage(message);
		fExtensions = extensions;
	}

	public void setInput(Object input) { fInput = (IContainer) input; }
	public void setInitialSelection(Object selection) { fInitialSelection = selection; }

	protected void createSelectionArea(Composite parent) {
		List<String> names = new ArrayList<>();
		Path root = fInput.getLocation().toFile().toPath();
		try (Stream<Path> files = Files.walk(root)) {
			files.filter(p -> hasExtension(p.getFileName().toString())).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		names.sort(null);
		Object[] files = new Object[names.size()];
		fList = createList(parent, Arrays.asList(files), names.toArray(new String[0]));
		for (int i = 0; i < files.length; i++) {
			files[i] = fInput.getFile(new org.eclipse.core.runtime.Path(names.get(i)));
			if (files[i].equals(fInitialSelection)) {
				fList.select(i);
				setResult(files[i]);
			}
		}
	}

	private boolean hasExtension(String name) {
		for (String e : fExtensions)
			if (name.endsWith("." + e)) //$NON-NLS-1$
				return true;
		return false;
	}
}

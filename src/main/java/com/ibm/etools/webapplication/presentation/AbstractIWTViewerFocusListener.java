package com.ibm.etools.webapplication.presentation;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;

/** A focus listener of a section's field, which may make the field's model object the selection. */
public abstract class AbstractIWTViewerFocusListener implements FocusListener {
	public void focusGained(FocusEvent e) {
	}

	/** The editor publishes no selection: the host has no view that would show it. */
	public void setSelection(ISelection selection) {
	}
}

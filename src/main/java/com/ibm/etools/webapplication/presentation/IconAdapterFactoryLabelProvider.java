/*
 * Draws a servlet as the image named by its small-icon path, resolved under the container given to
 * setContainer, with empty text. Each path's image is created once and cached, and dispose frees
 * all the cached images together.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.emf.notify.AdapterFactory;
import com.ibm.etools.webapplication.Servlet;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/** Shows a servlet's small icon, a file under the web content folder, and no text. */
public class IconAdapterFactoryLabelProvider extends LabelProvider {
	/**
	 * Keyed by icon path; a null value records a path with no file, so that lookup is not
	 * repeated.
	 */
	private final Map<String, Image> fImages = new HashMap<>();
	private IContainer fContainer;

	public IconAdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
	}

	public void setContainer(IContainer container) {
		fContainer = container;
	}

	public Image getImage(Object element) {
		String icon = ((Servlet) element).getSmallIcon();
		if (icon == null)
			return null;
		// setContainer must come first; the icon path is taken relative to that container.
		IFile file = fContainer.getFile(new Path(icon));
		if (!fImages.containsKey(icon))
			fImages.put(icon, file.exists() ? new Image(Display.getCurrent(), file.getLocation().toOSString()) : null);
		return fImages.get(icon);
	}

	public String getText(Object element) {
		return ""; //$NON-NLS-1$
	}

	public void dispose() {
		for (Image image : fImages.values())
			if (image != null)
				image.dispose();
	}
}

/*
 * Looks up user-interface strings in one resource bundle, which is loaded once when the class
 * initializes, and fills MessageFormat arguments.
 */
package com.ibm.etools.webapplication.nls;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceHandler {
	private static final ResourceBundle fgResourceBundle = ResourceBundle.getBundle("com.ibm.etools.webapplication.nls.webapplication"); //$NON-NLS-1$

	public static String getString(String key) {
		try {
			return fgResourceBundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back marked, for example !Name__UI_!, so the gap shows on screen
			// instead of raising an error.
			return "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public static String getString(String key, Object[] args) {
		return MessageFormat.format(getString(key), args);
	}
}

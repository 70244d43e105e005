// Stand-in for IBM's logger: writes errors to standard error.
package com.ibm.etools.logger.proxy;

public class Logger {
	private static final Logger fgLogger = new Logger();

	public static Logger getLogger() { return fgLogger; }

	public void logError(Throwable t) { t.printStackTrace(); }
}

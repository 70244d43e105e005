package com.ibm.etools.webapplication.presentation.sections;

public class BuildInfo {
	public static final String fgBuildLevel = "20030423_0853-WB203-AD-V50D-PTF";
	public static String level() { return fgBuildLevel; }
	/**
	 * Identical to level(), so either accessor gives callers the same string.
	 */
	public static String getWSABuildLevel() { return fgBuildLevel; }
	public static final String copyright = "Licensed Materials -- Property of Acme Software\n(c) Copyright Acme Software, 2001,2002\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
}

// Stand-in for FlatUI's marker of code that still needs work.
package com.ibm.etools.webtools.flatui;

public class ToDo {
	public static void needToFix() {
	}
}

// Stand-in for the web nature's helpers: the web nature runtime of a project.
package com.ibm.itp.wt.nature;

import org.eclipse.core.resources.IProject;

public class WebNatureRuntimeUtilities {
	public static IBaseWebNature getRuntime(IProject project) { return J2EEWebNatureRuntime.getRuntime(project); }
	public static J2EEWebNatureRuntime getJ2EERuntime(IProject project) { return J2EEWebNatureRuntime.getRuntime(project); }
}

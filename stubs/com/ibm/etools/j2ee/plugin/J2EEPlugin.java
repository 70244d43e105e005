// Stand-in for the J2EE plug-in: the projects' Java models, and the host's development role (on unless -Dj2ee.developmentRole=false).
package com.ibm.etools.j2ee.plugin;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.core.JavaProject;

public class J2EEPlugin {
	private static final J2EEPlugin fgPlugin = new J2EEPlugin();
	private final Map<IProject, IJavaProject> fJavaProjects = new IdentityHashMap<>();

	public static J2EEPlugin getPlugin() { return fgPlugin; }

	public static boolean hasDevelopmentRole() { return !"false".equals(System.getProperty("j2ee.developmentRole")); } //$NON-NLS-1$ //$NON-NLS-2$

	public IJavaProject getJavaProject(IProject project) { return fJavaProjects.computeIfAbsent(project, p -> new JavaProject()); }
}

// Stand-in for the EAR project nature: the modules of the application, by URI, and its J2EE level.
package com.ibm.etools.ear.earproject;

import com.ibm.etools.application.Module;
import com.ibm.etools.j2ee.j2eeproject.J2EENature;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IProject;

public class EARNatureRuntime extends J2EENature {
	private final boolean fJ2EE1_2;
	private final Map<String, J2EENature> fModuleProjects = new LinkedHashMap<>();

	public EARNatureRuntime(IProject project, boolean j2ee1_2) {
		super(project);
		fJ2EE1_2 = j2ee1_2;
	}

	public static EARNatureRuntime getRuntime(IProject project) { return (EARNatureRuntime) J2EENature.getRuntime(project); }
	public static boolean hasRuntime(IProject project) { return J2EENature.getRuntime(project) instanceof EARNatureRuntime; }

	public void addModule(String uri, J2EENature module) {
		fModuleProjects.put(uri, module);
		((Project) module.getProject()).addReferencingProject(getProject());
	}

	public boolean isJ2EE1_2() { return fJ2EE1_2; }
	public Map getModuleProjects() { return fModuleProjects; }

	public Module getModule(IProject project) {
		for (Map.Entry<String, J2EENature> e : fModuleProjects.entrySet())
			if (e.getValue().getProject().equals(project))
				return new Module(e.getKey());
		return null;
	}
}

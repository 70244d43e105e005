/*
 * Lists the enterprise beans of the given EAR projects for the user to pick one. The constructor
 * walks each EAR's module projects and keeps only EJB modules. For every bean it records a
 * BeanData holding the EAR, the EJB project, the bean, its JNDI name and whether the EAR is at
 * J2EE 1.2. createSelectionArea then builds one label per bean and passes the beans and labels, in
 * the same order, to createList.
 */
package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.ejb.EnterpriseBean;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.webapplication.nls.ResourceHandler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

/** Chooses an enterprise bean of the EJB modules of the given EAR projects. */
public class BeanSelection extends SelectionStatusDialog {
	/** A bean with the EAR and EJB projects it lives in and its JNDI name. */
	public static class BeanData {
		public boolean fIsContainedIn12EAR;
		public IProject fEARProject;
		public IProject fEJBProject;
		public EnterpriseBean fBean;
		public String fJNDIName;
	}

	/**
	 * Filled only in the constructor, in EAR, module and bean order; entry i matches label i built
	 * in createSelectionArea.
	 */
	private final List<BeanData> fBeans = new ArrayList<>();

	public BeanSelection(Shell parent, IProject[] earProjects, int style) {
		super(parent);
		setTitle(ResourceHandler.getString("Select_an_enterprise_bean_UI_")); //$NON-NLS-1$
		setMessage(ResourceHandler.getString("Enterprise_beans__UI_")); //$NON-NLS-1$
		for (IProject ear : earProjects) {
			EARNatureRuntime earNR = EARNatureRuntime.getRuntime(ear);
			// Only modules whose runtime is an EJB nature add beans; any other module value is
			// skipped.
			for (Object module : earNR.getModuleProjects().values()) {
				if (module instanceof EJBNatureRuntime) {
					EJBNatureRuntime ejbNR = (EJBNatureRuntime) module;
					for (EnterpriseBean bean : ejbNR.getEnterpriseBeans()) {
						BeanData data = new BeanData();
						// The flag belongs to the EAR, so all beans found under one EAR get the
						// same value.
						data.fIsContainedIn12EAR = earNR.isJ2EE1_2();
						data.fEARProject = ear;
						data.fEJBProject = ejbNR.getProject();
						data.fBean = bean;
						data.fJNDIName = ejbNR.getJNDIName(bean);
						fBeans.add(data);
					}
				}
			}
		}
	}

	protected void createSelectionArea(Composite parent) {
		String[] labels = new String[fBeans.size()];
		for (int i = 0; i < labels.length; i++) {
			BeanData data = fBeans.get(i);
			// The arguments fill the pattern's indices 0, 1 and 2 with the bean, EJB project and
			// EAR project names.
			labels[i] = ResourceHandler.getString("Bean_in_module_UI_", new Object[] { data.fBean.getName(), data.fEJBProject.getName(), data.fEARProject.getName() }); //$NON-NLS-1$
		}
		createList(parent, fBeans, labels);
	}
}

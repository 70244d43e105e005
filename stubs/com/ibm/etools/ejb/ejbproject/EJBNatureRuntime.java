// Stand-in for the EJB project nature: the project's enterprise beans and their JNDI names.
package com.ibm.etools.ejb.ejbproject;

import com.ibm.etools.ejb.EnterpriseBean;
import com.ibm.etools.j2ee.j2eeproject.J2EENature;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;

public class EJBNatureRuntime extends J2EENature {
	private final Map<EnterpriseBean, String> fJNDINames = new LinkedHashMap<>();

	public EJBNatureRuntime(IProject project) {
		super(project);
	}

	public void addEnterpriseBean(EnterpriseBean bean, String jndiName) { fJNDINames.put(bean, jndiName); }
	public Set<EnterpriseBean> getEnterpriseBeans() { return fJNDINames.keySet(); }
	public String getJNDIName(EnterpriseBean bean) { return fJNDINames.get(bean); }
}

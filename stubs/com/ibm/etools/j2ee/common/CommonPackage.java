// Stand-in for the J2EE common model's package (common.xmi): its features and the EJB reference type.
package com.ibm.etools.j2ee.common;

import com.ibm.etools.emf.ecore.EAttribute;
import com.ibm.etools.emf.ref.RefEnum;

public class CommonPackage {
	public static final CommonPackage INSTANCE = new CommonPackage();
	private final RefEnum fEjbRefType = new RefEnum("Session", "Entity");

	public RefEnum getEjbRefType() { return fEjbRefType; }
	public EAttribute getEjbRef_Name() { return EjbRef.ECLASS.getAttribute("name"); }
	public EAttribute getEjbRef_Type() { return EjbRef.ECLASS.getAttribute("type"); }
	public EAttribute getEjbRef_Home() { return EjbRef.ECLASS.getAttribute("home"); }
	public EAttribute getEjbRef_Remote() { return EjbRef.ECLASS.getAttribute("remote"); }
	public EAttribute getEjbRef_Link() { return EjbRef.ECLASS.getAttribute("link"); }
	public EAttribute getEjbRef_Description() { return EjbRef.ECLASS.getAttribute("description"); }
	public EAttribute getSecurityRole_RoleName() { return SecurityRole.ECLASS.getAttribute("roleName"); }
}

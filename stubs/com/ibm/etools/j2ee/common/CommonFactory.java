// Stand-in for the J2EE common model's factory.
package com.ibm.etools.j2ee.common;

public class CommonFactory {
	public SecurityRoleRef createSecurityRoleRef() { return new SecurityRoleRef(); }
}

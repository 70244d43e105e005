// Stand-in for the EJB model's enterprise bean.
package com.ibm.etools.ejb;

public class EnterpriseBean {
	private final String fName, fHome, fRemote;
	private final boolean fSession;

	public EnterpriseBean(String name, String home, String remote, boolean session) {
		fName = name;
		fHome = home;
		fRemote = remote;
		fSession = session;
	}

	public String getName() { return fName; }
	public String getHomeInterfaceName() { return fHome; }
	public String getRemoteInterfaceName() { return fRemote; }
	public boolean isSession() { return fSession; }
}

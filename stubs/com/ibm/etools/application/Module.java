// Stand-in for the application model's module: its URI in the EAR.
package com.ibm.etools.application;

public class Module {
	private final String fUri;

	public Module(String uri) {
		fUri = uri;
	}

	public String getUri() { return fUri; }
}

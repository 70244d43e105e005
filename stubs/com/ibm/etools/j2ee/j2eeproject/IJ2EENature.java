// Stand-in for the J2EE module nature's interface.
package com.ibm.etools.j2ee.j2eeproject;

import org.eclipse.core.resources.IContainer;

public interface IJ2EENature {
	IContainer getModuleServerRoot();
}

// Stand-in for the web project nature's interface.
package com.ibm.itp.wt.nature;

import org.eclipse.core.resources.IContainer;

public interface IBaseWebNature {
	IContainer getRootPublishableFolder();
}

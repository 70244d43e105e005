// Stand-in for the WebSphere extension model's local transaction factory implementation.
package com.ibm.ejs.models.base.extensions.commonext.localtran.impl;

import com.ibm.ejs.models.base.extensions.commonext.localtran.LocalTransaction;
import com.ibm.ejs.models.base.extensions.commonext.localtran.LocaltranFactory;

public class LocaltranFactoryImpl implements LocaltranFactory {
	public static LocaltranFactory getActiveFactory() { return new LocaltranFactoryImpl(); }

	public LocalTransaction createLocalTransaction() { return new LocalTransaction(); }
}

// Stand-in for IBM EMF's package register: the model packages by their file name.
package com.ibm.etools.emf.ref;

import com.ibm.ejs.models.base.extensions.webappext.WebappextPackage;
import com.ibm.etools.j2ee.common.CommonPackage;
import com.ibm.etools.webapplication.WebapplicationPackage;

public class RefRegister {
	public static Object getPackage(String name) {
		switch (name) {
			case "common.xmi": return CommonPackage.INSTANCE;
			case "webapplication.xmi": return WebapplicationPackage.INSTANCE;
			case "webappext.xmi": return WebappextPackage.INSTANCE;
			default: return null;
		}
	}
}

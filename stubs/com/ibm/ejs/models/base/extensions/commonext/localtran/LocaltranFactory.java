// Stand-in for the WebSphere extension model's local transaction factory.
package com.ibm.ejs.models.base.extensions.commonext.localtran;

public interface LocaltranFactory {
	LocalTransaction createLocalTransaction();
}

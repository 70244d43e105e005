// Stand-in for the J2EE editors' editing domain: the adapter factory and where commands run.
package com.ibm.etools.j2ee.common.domain;

import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.edit.domain.EditingDomain;
import com.ibm.etools.emf.notify.AdapterFactory;

public interface IStructuredTextEditingDomain extends EditingDomain {
	AdapterFactory getAdapterFactory();
	void execute(Command command);
}

// Stand-in for the J2EE editors' editing domain implementation: one command stack and adapter factory per edit model.
package com.ibm.etools.j2ee.common.domain;

import com.ibm.etools.common.command.Command;
import com.ibm.etools.common.command.CommandStack;
import com.ibm.etools.emf.notify.AdapterFactory;

public class StructuredTextEditingDomain implements IStructuredTextEditingDomain {
	private final CommandStack fCommandStack = new CommandStack();
	private final AdapterFactory fAdapterFactory = new AdapterFactory() {};

	public CommandStack getCommandStack() { return fCommandStack; }
	public AdapterFactory getAdapterFactory() { return fAdapterFactory; }
	public void execute(Command command) { fCommandStack.execute(command); }
}

package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.common.command.Command;

/** Told when an EJB reference is linked to a bean or unlinked: it binds the reference's JNDI name. */
public interface IEJBLinkListener {
	Command getCommand(String jndiName);
	void updateJNDIText();
}

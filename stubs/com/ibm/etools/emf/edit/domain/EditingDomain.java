// Stand-in for IBM EMF.edit's editing domain: where commands on the model run.
package com.ibm.etools.emf.edit.domain;

import com.ibm.etools.common.command.CommandStack;

public interface EditingDomain {
	CommandStack getCommandStack();
}

// Stand-in for IBM's common command: a change to the model that may or may not be possible.
package com.ibm.etools.common.command;

public interface Command {
	boolean canExecute();
	void execute();
}

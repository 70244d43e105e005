// Stand-in for IBM's command stack: runs the commands that can run.
package com.ibm.etools.common.command;

public class CommandStack {
	public void execute(Command command) {
		if (command != null && command.canExecute())
			command.execute();
	}
}

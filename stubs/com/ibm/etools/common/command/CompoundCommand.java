// Stand-in for IBM's compound command: runs its commands in order, as one.
package com.ibm.etools.common.command;

import java.util.ArrayList;
import java.util.List;

public class CompoundCommand extends AbstractCommand {
	private final List<Command> fCommands = new ArrayList<>();

	public CompoundCommand() {
		super(null);
	}

	public CompoundCommand(String label) {
		super(label);
	}

	public boolean append(Command command) {
		return command != null && fCommands.add(command);
	}

	public boolean canExecute() {
		for (Command c : fCommands)
			if (!c.canExecute())
				return false;
		return !fCommands.isEmpty();
	}

	/**
	 * Unlike EMF, a command that throws here leaves the earlier ones executed, with no undo.
	 */
	public void execute() {
		for (Command c : fCommands)
			c.execute();
	}
}

// Stand-in for IBM's abstract command: a labelled command.
package com.ibm.etools.common.command;

public abstract class AbstractCommand implements Command {
	private String fLabel;

	protected AbstractCommand(String label) {
		fLabel = label;
	}

	public void setLabel(String label) { fLabel = label; }
}

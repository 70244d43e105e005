// Stand-in for IBM EMF.edit's remove command: removes values from a many-valued feature.
package com.ibm.etools.emf.edit.command;

import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.domain.EditingDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RemoveCommand extends AbstractCommand {
	private final List fList;
	private final Collection fValues;

	RemoveCommand(List list, Collection values) {
		super(null);
		fList = list;
		fValues = new ArrayList(values);
	}

	/**
	 * The domain argument is ignored and the command is built directly, unlike EMF.edit, where the
	 * editing domain creates it.
	 */
	public static Command create(EditingDomain domain, Object owner, Object feature, Object value) {
		return new RemoveCommand((List) ((EObject) owner).eGet((EStructuralFeature) feature), AddCommand.values(value));
	}

	public boolean canExecute() {
		return !fValues.isEmpty() && fList.containsAll(fValues);
	}

	public void execute() {
		fList.removeAll(fValues);
	}
}

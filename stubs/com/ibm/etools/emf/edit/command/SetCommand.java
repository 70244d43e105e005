// Stand-in for IBM EMF.edit's set command: sets a single-valued feature; null unsets it.
package com.ibm.etools.emf.edit.command;

import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.domain.EditingDomain;

public class SetCommand extends AbstractCommand {
	private final EObject fOwner;
	private final EStructuralFeature fFeature;
	private final Object fValue;

	SetCommand(EObject owner, EStructuralFeature feature, Object value) {
		super(null);
		fOwner = owner;
		fFeature = feature;
		fValue = value;
	}

	/**
	 * The domain argument is ignored, whereas EMF.edit's create has the editing domain build the
	 * command.
	 */
	public static Command create(EditingDomain domain, Object owner, Object feature, Object value) {
		return new SetCommand((EObject) owner, (EStructuralFeature) feature, value);
	}

	public boolean canExecute() {
		return fOwner != null && !fFeature.isMany();
	}

	public void execute() {
		fOwner.eSet(fFeature, fValue);
	}
}

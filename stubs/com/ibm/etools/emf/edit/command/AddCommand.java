// Stand-in for IBM EMF.edit's add command: adds values to a many-valued feature; a class given as feature means the owner's feature that holds it.
package com.ibm.etools.emf.edit.command;

import com.ibm.etools.common.command.AbstractCommand;
import com.ibm.etools.common.command.Command;
import com.ibm.etools.emf.ecore.EClassifier;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ecore.EStructuralFeature;
import com.ibm.etools.emf.edit.domain.EditingDomain;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The domain argument is ignored here, while EMF.edit's create asks the editing domain to build
 * the command.
 */
public class AddCommand extends AbstractCommand {
	private final List fList;
	private final Collection fValues;

	AddCommand(List list, Collection values) {
		super(null);
		fList = list;
		fValues = values;
	}

	public static Command create(EditingDomain domain, Object owner, Object feature, Object value) {
		if (feature instanceof EClassifier)
			feature = ((EObject) owner).eClass().getFeatureFor((EObject) value);
		return new AddCommand((List) ((EObject) owner).eGet((EStructuralFeature) feature), values(value));
	}

	static Collection values(Object value) {
		return value instanceof Collection ? (Collection) value : Collections.singletonList(value);
	}

	public boolean canExecute() {
		for (Object v : fValues)
			if (fList.contains(v))
				return false;
		return !fValues.isEmpty();
	}

	public void execute() {
		fList.addAll(fValues);
	}
}

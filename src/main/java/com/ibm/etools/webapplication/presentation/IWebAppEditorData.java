package com.ibm.etools.webapplication.presentation;

import com.ibm.etools.j2ee.common.domain.IStructuredTextEditingDomain;

/** What the editor's sections share: the web app's servlet level and the editing domain. */
public interface IWebAppEditorData {
	boolean getIsServlet2_3();
	IStructuredTextEditingDomain getEditingDomain();
}

package com.ibm.etools.webapplication.presentation;

/** A table section whose rows stand for resources that Edit opens. */
public abstract class HyperlinkTableSection extends TableWithButtonsSection {
	public HyperlinkTableSection(IWebAppEditorData editorData) {
		super(editorData);
	}
}

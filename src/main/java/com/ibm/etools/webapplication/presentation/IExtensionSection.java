package com.ibm.etools.webapplication.presentation;

/** A section that edits the web app's WebSphere extension. */
public interface IExtensionSection {
}

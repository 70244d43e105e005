/*
 * Tests the editor against its sample data: the first Table under page(0) and under page(1) must
 * list given texts in row order, and eight buttons on page(2), found by label, must match expected
 * selections.
 */
package com.ibm.etools.webapplication.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class WebapplicationEditorTest extends EditorTestCase {
	/**
	 * Collects one column's text row by row in table order; an empty table yields an empty array.
	 */
	private static String[] texts(Table table, int column) {
		String[] texts = new String[table.getItemCount()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = table.getItem(i).getText(column);
		return texts;
	}

	@Test
	public void eachPageShowsTheSample() {
		assertArrayEquals(new String[] { "Hello", "Index" }, texts(all(page(0), Table.class).get(0), 1));
		assertArrayEquals(new String[] { "ejb/Account", "ejb/Catalog" }, texts(all(page(1), Table.class).get(0), 0));
		boolean[] expected = { true, true, false, false, false, true, false, false };
		String[] labels = { "Reloading enabled", "File serving enabled", "Directory browsing enabled", "Serve servlets by class name", "Precompile JSPs",
			"Automatic request encoding", "Automatic response encoding", "Automatic filter loading" };
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], expected[i], button(page(2), labels[i]).getSelection());
	}
}

// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 *  Writes the HTML of a page's form.
 */
public class CATHTMLDocumentWriter {
	private Writer out;
	private String formName;
	private Vector scripts = new Vector();

	/**
	 * Creates the writer of the form named formName.
	 */
	public CATHTMLDocumentWriter(Writer out, String formName) {
		this.out = out;
		this.formName = formName;
	}

	/**
	 * Writes text as given.
	 */
	public void write(String text) throws IOException {
		out.write(text);
	}

	/**
	 * Writes text and ends the line.
	 */
	public void writeln(String text) throws IOException {
		out.write(text + "\n");
	}

	/**
	 * Returns the name of the form.
	 */
	public String getFormName() {
		return formName;
	}

	/**
	 * Writes a hidden input of that name and value.
	 */
	public void addHiddenInput(String name, String value) throws IOException {
		write("<input type=hidden name='" + encodeAsHTML(name, false) + "' value='"
				+ encodeAsHTML(value, false) + "'>");
	}

	/**
	 * Writes the classpath resource name inline in a script element, the first time only.
	 */
	public void includeScript(String name) throws IOException {
		if (scripts.contains(name))
			return;
		InputStream in = getClass().getClassLoader().getResourceAsStream(name);
		if (in == null)
			throw new IOException("No script " + name);
		try (in) {
			writeScript(name, "<script>\n"
					+ new String(in.readAllBytes(), StandardCharsets.UTF_8) + "</script>\n");
		}
	}

	/**
	 * Writes script as given, the first time for that key only.
	 */
	public void writeScript(String key, String script) throws IOException {
		if (!scripts.contains(key)) {
			scripts.addElement(key);
			write(script);
		}
	}

	/**
	 * Same as CATHTMLUtilities.encodeAsHTML.
	 */
	public static String encodeAsHTML(String text, boolean lineBreaks) {
		return CATHTMLUtilities.encodeAsHTML(text, lineBreaks);
	}
}

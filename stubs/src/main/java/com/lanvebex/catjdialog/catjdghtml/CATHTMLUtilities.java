// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATHTMLUtilities: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

/**
 *  Helpers for writing HTML.
 */
public class CATHTMLUtilities {
	/**
	 * Escapes & < > " and ' in text and, when lineBreaks is true, turns each line break into <br>.
	 */
	public static String encodeAsHTML(String text, boolean lineBreaks) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '&')
				buf.append("&amp;");
			else if (c == '<')
				buf.append("&lt;");
			else if (c == '>')
				buf.append("&gt;");
			else if (c == '"')
				buf.append("&quot;");
			else if (c == '\'')
				buf.append("&#39;");
			else
				buf.append(c);
		}
		return lineBreaks ? buf.toString().replaceAll("\r\n|\r|\n", "<br>") : buf.toString();
	}
}

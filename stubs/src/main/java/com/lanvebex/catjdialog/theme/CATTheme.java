// Stand-in for the framework class com.lanvebex.catjdialog.theme.CATTheme: not the real framework.
package com.lanvebex.catjdialog.theme;

import java.awt.Font;
import java.util.Properties;

/**
 *  Fonts and sizes of a theme.
 */
public class CATTheme {
	private Properties properties;

	/**
	 * Creates the theme of those properties.
	 */
	public CATTheme(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Returns the int under key, 0 when absent.
	 */
	public int getInteger(String key) {
		return Integer.parseInt(properties.getProperty(key, "0").trim());
	}

	/**
	 * Returns the font under key, or else the one under Font.
	 */
	public CATFont getFont(String key) {
		return new CATFont(Font.decode(properties.getProperty(key, properties.getProperty("Font"))));
	}
}

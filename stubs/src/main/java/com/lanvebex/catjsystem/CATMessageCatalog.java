// Stand-in for the framework class com.lanvebex.catjsystem.CATMessageCatalog: not the real framework.
package com.lanvebex.catjsystem;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  The translated messages of one locale, read from resource bundles.
 */
public class CATMessageCatalog {
	private Locale locale;

	/**
	 * Creates the catalog for the locale.
	 */
	public CATMessageCatalog(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Returns the message under key in the bundle named file, or null when either is missing.
	 */
	public String get(String file, String key) {
		try {
			return ResourceBundle.getBundle(file, locale).getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}

// Stand-in for the framework class com.lanvebex.catjsystem.CATSession: not the real framework.
package com.lanvebex.catjsystem;

import java.util.Hashtable;
import java.util.Locale;

/**
 *  One user's session: its id, the application's base URI and its properties.
 */
public class CATSession {
	private String id;
	private String baseURI;
	private Hashtable properties = new Hashtable();
	private CATMessageCatalog catalog;

	/**
	 * Creates the session with its id, base URI and locale.
	 */
	public CATSession(String id, String baseURI, Locale locale) {
		this.id = id;
		this.baseURI = baseURI;
		catalog = new CATMessageCatalog(locale);
	}

	/**
	 * Returns the session id.
	 */
	public String getID() {
		return id;
	}

	/**
	 * Returns the application's base URI.
	 */
	public String getBaseURI() {
		return baseURI;
	}

	/**
	 * Returns the property under name, or null.
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Sets the property under name.
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Returns the message catalog for the session's locale.
	 */
	public CATMessageCatalog getMessageCatalog() {
		return catalog;
	}
}

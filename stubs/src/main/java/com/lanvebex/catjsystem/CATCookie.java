// Stand-in for the framework class com.lanvebex.catjsystem.CATCookie: not the real framework.
package com.lanvebex.catjsystem;

/**
 *  A cookie of the request.
 */
public class CATCookie {
	private String name;
	private String value;

	/**
	 * Creates the cookie.
	 */
	public CATCookie(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Returns the cookie's name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the cookie's value.
	 */
	public String getValue() {
		return value;
	}
}

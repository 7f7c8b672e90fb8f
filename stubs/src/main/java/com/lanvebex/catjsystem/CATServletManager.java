// Stand-in for the framework class com.lanvebex.catjsystem.CATServletManager: not the real framework.
package com.lanvebex.catjsystem;

/**
 *  Builds the URIs of the application.
 */
public class CATServletManager {
	/**
	 * Returns the session's base URI followed by path.
	 */
	public static String getURI(CATSession session, String path) {
		return session.getBaseURI() + path;
	}
}

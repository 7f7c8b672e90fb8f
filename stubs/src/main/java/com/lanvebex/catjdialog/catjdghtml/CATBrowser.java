// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATBrowser: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

/**
 *  The browser that asked for the page.
 */
public class CATBrowser {
	private String userAgent;

	/**
	 * Creates the browser of that user agent.
	 */
	public CATBrowser(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * Returns the browser's user agent.
	 */
	public String getUserAgent() {
		return userAgent;
	}
}

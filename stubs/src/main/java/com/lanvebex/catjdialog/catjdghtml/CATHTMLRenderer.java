// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjsystem.CATServletManager;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

/**
 *  Renders the dialogs of a session for one browser.
 */
public class CATHTMLRenderer {
	private CATSession session;
	private CATBrowser browser;
	private Vector changedDialogs = new Vector();

	/**
	 * Creates the renderer of the session for the browser.
	 */
	public CATHTMLRenderer(CATSession session, CATBrowser browser) {
		this.session = session;
		this.browser = browser;
	}

	/**
	 * Returns the HTML name of the dialog.
	 */
	public String getName(CATDialog dialog) {
		return dialog.getName();
	}

	/**
	 * Returns the URI of the icon.
	 */
	public String getIconURI(String icon) {
		return CATServletManager.getURI(session, "icons/" + icon);
	}

	/**
	 * Returns the browser.
	 */
	public CATBrowser getBrowser() {
		return browser;
	}

	/**
	 * Callback of a changed dialog: records it as one to render again.
	 */
	public void onInternalChange(CATDialog source, String notification, Object data) {
		if (!changedDialogs.contains(source))
			changedDialogs.addElement(source);
	}

	/**
	 * Returns the dialogs to render again.
	 */
	public Vector getChangedDialogs() {
		return changedDialogs;
	}
}

// Stand-in for the framework class com.lanvebex.catjdialog.CATDialog: not the real framework.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;
import java.util.Vector;

/**
 *  A widget of a page, with its callbacks.
 */
public class CATDialog {
	private CATSession session;
	private String name;
	private boolean visibility = true;
	private Hashtable callbacks = new Hashtable();

	/**
	 * Creates the dialog in the session.
	 */
	public CATDialog(CATSession session, String name) {
		this.session = session;
		this.name = name;
	}

	/**
	 * Returns the dialog's name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the dialog's path; without a tree of dialogs it is the name.
	 */
	public String getPath() {
		return name;
	}

	/**
	 * Returns the dialog's session.
	 */
	public CATSession getSession() {
		return session;
	}

	/**
	 * Returns true when the dialog is visible.
	 */
	public boolean getVisibility() {
		return visibility;
	}

	/**
	 * Shows or hides the dialog.
	 */
	public void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	/**
	 * Calls listener.method(this, notification, data) on each sendNotification(notification).
	 */
	public void addCallback(String notification, Object listener, String method, Object data) {
		Vector list = (Vector) callbacks.get(notification);
		if (list == null) {
			list = new Vector();
			callbacks.put(notification, list);
		}
		list.addElement(new Object[] { listener, method, data });
	}

	/**
	 * Calls each callback added under notification.
	 */
	public void sendNotification(String notification) {
		Vector list = (Vector) callbacks.get(notification);
		for (int i = 0; list != null && i < list.size(); i++) {
			Object[] callback = (Object[]) list.elementAt(i);
			try {
				callback[0].getClass().getMethod((String) callback[1], CATDialog.class,
						String.class, Object.class).invoke(callback[0], this, notification, callback[2]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Callback " + callback[1] + " failed", e);
			}
		}
	}
}

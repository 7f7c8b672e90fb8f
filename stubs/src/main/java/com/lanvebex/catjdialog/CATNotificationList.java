// Stand-in for the framework class com.lanvebex.catjdialog.CATNotificationList: not the real framework.
package com.lanvebex.catjdialog;

import java.util.Vector;

/**
 *  Notifications gathered from a form's events, sent together.
 */
public class CATNotificationList {
	private Vector notifications = new Vector();

	/**
	 * Adds the notification of source.
	 */
	public void add(CATDialog source, String notification) {
		notifications.addElement(new Object[] { source, notification });
	}

	/**
	 * Sends the notifications in the order they were added.
	 */
	public void send() {
		for (int i = 0; i < notifications.size(); i++) {
			Object[] n = (Object[]) notifications.elementAt(i);
			((CATDialog) n[0]).sendNotification((String) n[1]);
		}
	}
}

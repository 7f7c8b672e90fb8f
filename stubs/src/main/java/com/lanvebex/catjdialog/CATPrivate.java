// Stand-in for the framework class com.lanvebex.catjdialog.CATPrivate: not the real framework.
package com.lanvebex.catjdialog;

/**
 *  Notifications internal to the framework.
 */
public class CATPrivate {
	/** Sent when a widget's title changes. */
	public static final String _refreshTitle = "_refreshTitle";
}

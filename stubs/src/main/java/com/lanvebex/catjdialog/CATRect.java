// Stand-in for the framework class com.lanvebex.catjdialog.CATRect: not the real framework.
package com.lanvebex.catjdialog;

/**
 *  A rectangle in pixels.
 */
public class CATRect {
	public int x;
	public int y;
	public int w;
	public int h;
}

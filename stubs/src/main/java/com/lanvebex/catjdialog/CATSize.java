// Stand-in for the framework class com.lanvebex.catjdialog.CATSize: not the real framework.
package com.lanvebex.catjdialog;

/**
 *  A width and a height in pixels.
 */
public class CATSize {
	public int w;
	public int h;

	/**
	 * Creates the size.
	 */
	public CATSize(int w, int h) {
		this.w = w;
		this.h = h;
	}
}

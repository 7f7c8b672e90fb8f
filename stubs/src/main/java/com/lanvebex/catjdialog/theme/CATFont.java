// Stand-in for the framework class com.lanvebex.catjdialog.theme.CATFont: not the real framework.
package com.lanvebex.catjdialog.theme;

import com.lanvebex.catjdialog.CATSize;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 *  A font of the theme.
 */
public class CATFont {
	private Font font;

	/**
	 * Creates the font.
	 */
	public CATFont(Font font) {
		this.font = font;
	}

	/**
	 * Returns the width and height of text in this font.
	 */
	public CATSize getStringDimension(String text) {
		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(font);
		return new CATSize(metrics.stringWidth(text), metrics.getHeight());
	}
}

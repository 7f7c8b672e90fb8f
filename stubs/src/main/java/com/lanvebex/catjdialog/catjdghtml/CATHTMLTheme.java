// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.theme.CATTheme;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Properties;
import javax.imageio.ImageIO;

/**
 *  The theme of the HTML pages.
 */
public class CATHTMLTheme {
	private static CATTheme theme;

	/**
	 * Returns the theme read from the classpath resource theme.properties.
	 */
	public static synchronized CATTheme getTheme(CATDialog dialog) {
		if (theme == null) {
			Properties properties = new Properties();
			try (InputStream in = CATHTMLTheme.class.getClassLoader().getResourceAsStream("theme.properties")) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			theme = new CATTheme(properties);
		}
		return theme;
	}

	/**
	 * Returns the size of the classpath image icons/icon, 0x0 when there is none.
	 */
	public static CATSize getImageSize(String icon) {
		URL url = CATHTMLTheme.class.getClassLoader().getResource("icons/" + icon);
		try {
			BufferedImage image = (url == null) ? null : ImageIO.read(url);
			if (image != null)
				return new CATSize(image.getWidth(), image.getHeight());
		} catch (IOException e) {
		}
		return new CATSize(0, 0);
	}
}

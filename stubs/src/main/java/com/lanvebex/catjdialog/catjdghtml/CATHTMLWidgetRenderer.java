// Stand-in for the framework class com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer: not the real framework.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;

import java.io.IOException;

/**
 *  The HTML renderer of one widget class.
 */
public abstract class CATHTMLWidgetRenderer {
	/**
	 * Writes the widget into the page's form.
	 */
	public abstract void render(CATHTMLRenderer renderer, CATHTMLDocumentWriter htmlWriter,
			CATDialog uiObj, CATRect imageSize) throws IOException;

	/**
	 * Turns an event posted by the form for the widget into notifications.
	 */
	public abstract void translateMessage(CATNotificationList notifications, CATDialog uiObj,
			String eventName, String eventData);

	/**
	 * Returns the minimum size needed to render the widget.
	 */
	public abstract CATSize computeSize(CATDialog uiObj);
}

/*
 * Renders a resizable label as HTML and reports the size it needs. render writes, in nesting
 * order, an optional heading tag for the label's level, an optional link anchor, an optional image
 * and the encoded title, then closes the tags in reverse. Clicking the link submits a hidden input
 * with the event name LINK, and translateMessage turns that event back into navigation on the
 * label. The image starts hidden, and a script loaded from ResizeImage.js shrinks it to the
 * label's maximum width and height once it loads. computeSize adds up title text, padded image and
 * the theme's heading margins.
 */
package com.lanvebex.PPRNBJdialog.dialog.html;

import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLUtilities;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjdialog.theme.CATTheme;

import java.io.IOException;

/**
 *  Class used as HTML Renderer for CATResizeLabel object
 */
public class CATResizeLabel_html extends CATHTMLWidgetRenderer {
	/**
	 * Horizontal space around the image on each side; computeSize counts it twice.
	 */
	private static final int HSPACE = 4;

	/**
	 *  This method is called when the object has to be rendered in HTML.
	 */
	public void render(CATHTMLRenderer renderer,
			CATHTMLDocumentWriter htmlWriter, CATDialog uiObj, CATRect imageSize)
			throws IOException {
		// The callback is added on every call, so each render hooks the renderer's
		// onInternalChange to the label's _refreshTitle notification again.
		CATResizeLabel pLabel = (CATResizeLabel) uiObj;
		pLabel.addCallback(CATPrivate._refreshTitle, renderer,
				"onInternalChange", null);

		// This one name ties the hidden input, the anchor and the image to this label, so a
		// submitted event can be traced back to it.
		String pLabelName = renderer.getName(uiObj);

		// Add external javaScript
		htmlWriter.includeScript("ResizeImage.js");

		// Label level
		if (pLabel.getLevel() > 0) {
			// A level above zero wraps everything in a heading of that level: level 2 gives <h2>
			// here and </h2> at the end.
			htmlWriter.write("<h");
			htmlWriter.write(String.valueOf(pLabel.getLevel()));
			htmlWriter.write(">");
		}
		if (pLabel.hasLink()) {
			// The hidden input carries the label's name, which the onClick below passes to
			// submitHidden together with the event name LINK that translateMessage checks for.
			htmlWriter.addHiddenInput(pLabelName, "");
			htmlWriter.write("<a class=ResizeLabel href=\"#\" ");
			htmlWriter.write(" name='");
			htmlWriter.write(pLabelName);
			htmlWriter.write("'");
			htmlWriter.write(" onClick=\"submitHidden('" + pLabelName
					+ "','LINK','" + htmlWriter.getFormName());
			htmlWriter.write("');\"");
			if (pLabel.getTooltip() != null) {
				htmlWriter.write(" title='");
				htmlWriter.write(CATHTMLUtilities.encodeAsHTML(pLabel
						.getTooltip(), false));
				htmlWriter.write("'");
			}
			htmlWriter.writeln(">");
		}
		if (pLabel.hasImage()) {
			htmlWriter.write("<img border=0");
			htmlWriter.write(" hspace=" + HSPACE);
			// The IMGResize@ prefix must match the name passed to resizeImage in onload, or the
			// script cannot find the image.
			htmlWriter.write(" name='IMGResize@" + pLabelName + "'");
			htmlWriter.write(" src='" + renderer.getIconURI(pLabel.getImage())
					+ "'");
			// The image is written hidden, and resizeImage receives the maximum width and height,
			// so the browser scales the image after it has loaded.
			htmlWriter.write(" onload=\"resizeImage('IMGResize@" + pLabelName
					+ "', " + pLabel.getMaxWidth() + ", " + pLabel.getMaxHeight()
					+ ")\" style=\"visibility=hidden;\"");
			if (pLabel.getTooltip() != null) {
				htmlWriter.write(" title='");
				htmlWriter.write(CATHTMLUtilities.encodeAsHTML(pLabel
						.getTooltip(), false));
				htmlWriter.write("'");
			}
			htmlWriter.write(">");
		}

		// The title is encoded with the flag true, while the tooltips above use false.
		if (pLabel.hasTitle()) {
			htmlWriter.write(CATHTMLDocumentWriter.encodeAsHTML(pLabel
					.getTitle(), true));
		}

		if (pLabel.hasLink()) {
			htmlWriter.write("</a>");
		}
		
		if (pLabel.getLevel() > 0) {
			htmlWriter.write("</h");
			htmlWriter.write(String.valueOf(pLabel.getLevel()));
			htmlWriter.write(">");
		}
	}

	/**
	 *  This method translates the message sent by the form into notifications.
	 */
	public void translateMessage(CATNotificationList notifications,
			CATDialog uiObj, String eventName, String eventData) {
		// Only LINK is acted on and any other event name is ignored; a null eventName would throw
		// here.
		if (eventName.equals("LINK"))
			((CATResizeLabel) uiObj)._internalNavigate(notifications);
	}

    /**
     * Returns the minimum size needed to render the object.
     */
    public CATSize computeSize(CATDialog uiObj) {
		CATResizeLabel pLabel = (CATResizeLabel) uiObj;
		// The size starts at 0x0, so a label without a title is sized from its image and margins
		// alone.
		CATSize dimension = new CATSize(0, 0);
		CATTheme theme = CATHTMLTheme.getTheme(uiObj);

		int level = pLabel.getLevel();
		CATSize image;
		if (pLabel.hasImage()) {
		    image = CATHTMLTheme.getImageSize(pLabel.getImage());
		    // The image gets HSPACE on both sides: a 32x16 image counts as 40x16.
		    image.w += 2 * HSPACE;
		} else
		    image = new CATSize(0, 0);

		if (pLabel.hasTitle()) {
			// The font key follows the level: level 2 reads "Heading2.Font", and level 0 reads
			// plain "Font".
			dimension = theme.getFont(((level > 0) ? "Heading" + level
					+ ".Font" : "Font")).getStringDimension(pLabel.getTitle());
		}
		dimension.w += image.w;
		// Text and image sit side by side: a 50x12 title next to a 40x16 image gives 90x16.
		dimension.h = Math.max(dimension.h, image.h);
		// Add the heading margins to the height
		dimension.h += theme.getInteger("Heading" + level + ".Margin-top");
		dimension.h += theme.getInteger("Heading" + level + ".Margin-bottom");

		return dimension;
	}
}

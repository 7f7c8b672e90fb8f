package com.lanvebex.PPRNBJdialog.dialog;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjsystem.CATSession;

/**
 *  A label with a title and an image scaled down into a box, optionally a heading and a link.
 */
public class CATResizeLabel extends CATDialog {
	/**
	 * Notification sent when the user clicks a label with a link.
	 */
	public static final String NAVIGATE = "CATResizeLabel.Navigate";

	private String title;
	private String image;
	private String tooltip;
	private int level;
	private boolean link;
	private int maxWidth;
	private int maxHeight;

	/**
	 * Creates the label in the session.
	 */
	public CATResizeLabel(CATSession session, String name) {
		super(session, name);
	}

	/**
	 * Returns the title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title and asks for the label to be rendered again.
	 */
	public void setTitle(String title) {
		this.title = title;
		sendNotification(CATPrivate._refreshTitle);
	}

	/**
	 * Returns true when the title is not empty.
	 */
	public boolean hasTitle() {
		return title != null && title.length() > 0;
	}

	/**
	 * Returns the icon name of the image.
	 */
	public String getImage() {
		return image;
	}

	/**
	 * Sets the icon name of the image.
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Returns true when the image is not empty.
	 */
	public boolean hasImage() {
		return image != null && image.length() > 0;
	}

	/**
	 * Returns the tooltip, or null.
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Sets the tooltip.
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Returns the heading level, 0 for none.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Sets the heading level, 0 for none.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Returns true when the label is clickable.
	 */
	public boolean hasLink() {
		return link;
	}

	/**
	 * Makes the label clickable or not.
	 */
	public void setLink(boolean link) {
		this.link = link;
	}

	/**
	 * Returns the width the image is scaled down to.
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * Sets the width the image is scaled down to.
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	/**
	 * Returns the height the image is scaled down to.
	 */
	public int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Sets the height the image is scaled down to.
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	/**
	 * Adds the NAVIGATE notification of this label to the list.
	 */
	public void _internalNavigate(CATNotificationList notifications) {
		notifications.add(this, NAVIGATE);
	}
}

package com.lanvebex.PPRNBJdialog.dialog;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;
import java.util.Vector;

/**
 *  A Java applet in the page, with its archives, parameters and translated messages.
 */
public class LCAJDialogApplet extends CATDialog {
	private String appletClass;
	private String codeBase;
	private String archives = "";
	private String multiOSArchives;
	private Hashtable params = new Hashtable();
	private boolean useSession;
	private String nlsFile;
	private Vector nlsElements = new Vector();
	private String splashImage;
	private String width;
	private String height;

	/**
	 * Creates the applet in the session.
	 */
	public LCAJDialogApplet(CATSession session, String name) {
		super(session, name);
	}

	/**
	 * Returns the applet's class name.
	 */
	public String getAppletClass() {
		return appletClass;
	}

	/**
	 * Sets the applet's class name.
	 */
	public void setAppletClass(String appletClass) {
		this.appletClass = appletClass;
	}

	/**
	 * Returns the code base, relative to the application, or null.
	 */
	public String getCodeBase() {
		return codeBase;
	}

	/**
	 * Sets the code base, relative to the application.
	 */
	public void setCodeBase(String codeBase) {
		this.codeBase = codeBase;
	}

	/**
	 * Returns the archive list.
	 */
	public String getArchives() {
		return archives;
	}

	/**
	 * Sets the archive list.
	 */
	public void setArchives(String archives) {
		this.archives = archives;
	}

	/**
	 * Returns the comma list of archives built for each OS, or null.
	 */
	public String getMultiOSArchives() {
		return multiOSArchives;
	}

	/**
	 * Sets the comma list of archives built for each OS.
	 */
	public void setMultiOSArchives(String multiOSArchives) {
		this.multiOSArchives = multiOSArchives;
	}

	/**
	 * Returns the applet's parameters.
	 */
	public Hashtable getParams() {
		return params;
	}

	/**
	 * Sets the applet parameter name to value.
	 */
	public void addParam(String name, String value) {
		params.put(name, value);
	}

	/**
	 * Returns true when the applet gets the session's cookie.
	 */
	public boolean getUseSession() {
		return useSession;
	}

	/**
	 * Says whether the applet gets the session's cookie.
	 */
	public void setUseSession(boolean useSession) {
		this.useSession = useSession;
	}

	/**
	 * Returns the bundle of the translated messages, or null.
	 */
	public String getNLSFile() {
		return nlsFile;
	}

	/**
	 * Sets the bundle of the translated messages.
	 */
	public void setNLSFile(String nlsFile) {
		this.nlsFile = nlsFile;
	}

	/**
	 * Returns the keys of the translated messages passed as parameters.
	 */
	public Vector getNLSElements() {
		return nlsElements;
	}

	/**
	 * Adds the key of a translated message to pass as a parameter.
	 */
	public void addNLSElement(String key) {
		nlsElements.addElement(key);
	}

	/**
	 * Returns the splash image, relative to the application, or null.
	 */
	public String getSplashImage() {
		return splashImage;
	}

	/**
	 * Sets the splash image, relative to the application.
	 */
	public void setSplashImage(String splashImage) {
		this.splashImage = splashImage;
	}

	/**
	 * Returns the width, or null for 100%.
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Sets the width, null for 100%.
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Returns the height, or null for 100%.
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * Sets the height, null for 100%.
	 */
	public void setHeight(String height) {
		this.height = height;
	}
}

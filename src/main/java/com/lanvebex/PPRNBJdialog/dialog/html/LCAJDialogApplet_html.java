/*
 * Renders a dialog that hosts a Java applet as HTML. Before writing any markup, render assembles
 * the archive list and adds session, base URL, path, localized text and splash image parameters to
 * the dialog's parameter table. It then writes a two-row table of spacer images around a script
 * that writes the applet tags. The script writes an OBJECT tag only when the browser-side flag
 * isIECompat is true, and always writes an EMBED tag, each carrying every parameter. When two
 * system properties are set, the parameters and session cookies are also dumped to a properties
 * file. computeSize reports zero, and form events are ignored.
 */
package com.lanvebex.PPRNBJdialog.dialog.html;

import com.lanvebex.PPRNBJdialog.dialog.LCAJDialogApplet;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjsystem.CATCookie;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.CATServletManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Class used as HTML Renderer for LCAJDialogApplet object
 */
public class LCAJDialogApplet_html extends CATHTMLWidgetRenderer {

	/**
	 * Method called to render an LCAJDialog in HTML forms.
	 */
	public void render(CATHTMLRenderer renderer,
			CATHTMLDocumentWriter htmlWriter, CATDialog uiObj, CATRect imageSize)
			throws IOException {

		LCAJDialogApplet pDialog = (LCAJDialogApplet) uiObj;

		// An invisible dialog writes nothing and adds no parameters.
		if (pDialog.getVisibility() == false) {
			return;
		}

		String appletClass = pDialog.getAppletClass();
		String codeBase = pDialog.getCodeBase();
		// A code base is taken as relative to the servlet URI: "applets/" becomes that URI
		// followed by "applets/".
		if (null != codeBase) {
			// construct entire path relative to host
			codeBase = CATServletManager.getURI(uiObj.getSession(), "")
					+ codeBase;
		}

		String archives = pDialog.getArchives();
		String multiOSArchives = pDialog.getMultiOSArchives();

		// Use the server OS unless useClientOS=true
		boolean useServerOS = true;
		// The client OS is read from the browser only when the useClientOS parameter is "true" in
		// any letter case; otherwise the server's own OS picks the directory.
		String useClientOSString = (String) pDialog.getParams().get(
				"useClientOS");
		if ("true".equalsIgnoreCase(useClientOSString)) {
			useServerOS = false;
		}
		// Each multi-OS path already ends with a comma, so the plain archives join one
		// comma-separated list: multi-OS "a.jar,b.jar" and archives "c.jar" give
		// ".../a.jar,.../b.jar,c.jar".
		String archive = getMultiOSArchivesFullPath(multiOSArchives, uiObj,
				renderer, useServerOS)
				+ archives;

		if (pDialog.getUseSession()) {
			// The fallback value wraps the session ID as "0000" + ID + ":-1". The first session
			// cookie named JSESSIONID, matched in any letter case, replaces it.
			String cookieValue = "0000" + pDialog.getSession().getID() + ":-1";
			CATCookie[] cookies = (CATCookie[]) pDialog.getSession()
					.getProperty("CATCookies");
			// found session id from users session cookie
			if (null != cookies) {
				for (int i = 0; i < cookies.length; i++) {
					if (cookies[i].getName().equalsIgnoreCase("JSESSIONID")) {
						cookieValue = cookies[i].getValue();
						break;
					}
				}
			}
			pDialog.addParam("JSESSIONID", cookieValue);
		}
		// BASEURL and JDIALOG_PATH are added whenever the dialog is visible, so the applet always
		// receives them.
		pDialog.addParam("BASEURL", CATServletManager.getURI(uiObj.getSession()
				, ""));
		pDialog.addParam("JDIALOG_PATH", pDialog.getPath());

		// Localized values are put straight into this table, so one with the same name as an
		// existing parameter overwrites it.
		Hashtable params = pDialog.getParams();

		// nls
		if (pDialog.getNLSFile() != null) {
			CATMessageCatalog nlsCatalog = pDialog.getSession()
					.getMessageCatalog();
			Vector nls = pDialog.getNLSElements();
			for (int i = 0; i < nls.size(); i++) {
				String param = (String) nls.elementAt(i);
				String val = nlsCatalog.get(pDialog.getNLSFile(), param);
				if (val != null) {
					// Javascript escape
					String escapedVal = escapeSingleQuote(val);
					// Double quotes are escaped only when requested
					if ("true".equalsIgnoreCase((String) params
							.get("escapeDoubleQuote"))) {
						escapedVal = escapeDoubleQuote(escapedVal);
					}
					params.put(param, escapedVal);
				}
			}
		}

		if (pDialog.getSplashImage() != null) {
			// construct entire path relative to host
			String splashPath = CATServletManager.getURI(uiObj.getSession(), "")
					+ pDialog.getSplashImage();

			pDialog.addParam("image", splashPath);
		}

		// A missing width or height falls back to "100%", filling the table cell.
		String width = pDialog.getWidth();
		if (null == width) {
			width = "100%";
		}
		String height = pDialog.getHeight();
		if (null == height) {
			height = "100%";
		}

		// Both spacer images start at 0 px, and setMinimumAppletSize can widen or heighten them
		// later to set a minimum size for the applet area.
		int minWidth = 0;
		int minHeight = 0;
		String blankImg = renderer.getIconURI("blank.gif");
		String wideImgID = renderer.getName(pDialog) + "wide";
		String highImgID = renderer.getName(pDialog) + "high";
		// The script finds the spacers through the ids built from the dialog name plus "wide" and
		// "high". It sets only the width of the first and only the height of the second, and skips
		// a spacer that is missing.
		StringBuffer customScript = new StringBuffer();
		customScript.append("<script language=Javascript> \n");
		customScript.append("function setMinimumAppletSize(w, h){ \n");
		customScript.append("var wideimg = document.getElementById('"
				+ wideImgID + "'); \n");
		customScript.append("var highimg = document.getElementById('"
				+ highImgID + "'); \n");
		customScript.append("if(wideimg) wideimg.style.width = w + 'px'; \n");
		customScript.append("if(highimg) highimg.style.height = h + 'px'; \n");
		customScript.append("} \n");
		customScript.append("</script> \n");

		htmlWriter.writeScript("setMinimumAppletSize", customScript.toString());

		// The first row spans both columns and holds the width spacer. The second row holds the
		// height spacer cell and the applet cell, which takes the remaining width.
		htmlWriter.writeln("<table style='width:100%; height:100%'><tbody>");
		htmlWriter
				.writeln("<tr style='margin:0px; padding:0px; '> <td colspan='2' style='margin:0px; padding:0px;' >");

		htmlWriter.writeln("<img id='" + wideImgID + "' src='" + blankImg
				+ "' style='width:" + minWidth
				+ "px; height:0px; border:0px' /></td></tr>");

		htmlWriter
				.writeln("<tr style='margin:0px; padding:0px; height:100%' >");

		htmlWriter
				.writeln("<td style='margin:0px; padding:0px; '>");
		htmlWriter.writeln("<img id='" + highImgID + "' src='" + blankImg
				+ "' style='width:0px; height:" + minHeight
				+ "px; border:0px' /></td>");
		htmlWriter
				.writeln("<td style='width:100%; margin:0px; padding:0px;' >");
		// applet - OBJECT for IE, EMBED for the other browsers

		htmlWriter.writeln("<SCRIPT>");

		StringBuffer objectApplet = new StringBuffer();
		StringBuffer embedApplet = new StringBuffer();

		// First the IE version
		String JInstallerURL = "http://java.sun.com/products/plugin/autodl/jinstall-1_4_1-windows-i586.cab#Version=1,4,1,0";

		// The OBJECT markup is built as JavaScript string pieces joined with +. Every piece ends
		// in "' + ", so the empty '' appended after the parameters closes the chain.
		objectApplet.append("'<OBJECT classid=\"clsid:8AD9C840-044E-11D1-B3E9-00805F499D93\"' + \n");
		objectApplet.append("'        width=\"" + width + "\"' + \n");
		objectApplet.append("'        height=\"" + height + "\"' + \n");
		objectApplet.append("'        align=\"TOP\"' + \n");
		objectApplet.append("'        codebase=\"" + JInstallerURL + "\">' + \n");
		// Without a code base the applet loads from the page's directory.
		if (null != codeBase) {
			objectApplet.append("'        <PARAM name=\"codebase\" value=\"" + codeBase
					+ "\"/>' + \n");
		}
		objectApplet.append("'        <PARAM name=\"archive\" value=\"" + archive
				+ "\"/>' + \n");
		objectApplet.append("'        <PARAM name=\"code\" value=\"" + appletClass
				+ "\"/>' + \n");
		objectApplet.append("'        <PARAM name=\"width\" value=\"" + width
				+ "\"/>' + \n");
		objectApplet.append("'        <PARAM name=\"height\" value=\"" + height
				+ "\"/>' + \n");
		// if session required add cookies
		if (pDialog.getUseSession()) {
			// document.cookie sits outside the quotes, so the browser reads its own cookies when
			// the script runs, not when the server renders the page.
			objectApplet.append("'        <PARAM name=\"Cookie\" value=\"' + document.cookie + '\"/>' + \n");
		}

		String nextParam;
		Enumeration e1 = params.keys();
		// Every table entry becomes a PARAM element. Hashtable enumeration order is unspecified,
		// so the order of the parameters can vary.
		while ((null != e1) && e1.hasMoreElements()) {
			nextParam = (String) e1.nextElement();
			String nextVal = (String) params.get(nextParam);
			objectApplet.append("'        <PARAM name=\"" + nextParam
					+ "\" value=\"" + nextVal + "\"/>' +\n");
		}

		// terminate the string concatenation
		objectApplet.append("''");

		// Then the Embed
		String embedType = "application/x-java-applet;version=1.4.1";
		// Used as the EMBED tag's pluginspage attribute.
		String pluginURL = "http://java.sun.com/j2se/1.5.0/download.html";

		// The EMBED part is always written, wrapped in COMMENT tags, with parameters as attributes
		// rather than PARAM elements.
		embedApplet.append("'<COMMENT>' + \n");
		embedApplet.append("'<EMBED type=\"" + embedType + "\"' + \n");
		embedApplet.append("'       code=\"" + appletClass + "\"' + \n");
		if (null != codeBase) {
			embedApplet.append("'       codebase=\"" + codeBase + "\"' + \n");
		}
		embedApplet.append("'       archive=\"" + archive + "\"' + \n");
		embedApplet.append("'       width=\"" + width + "\"' + \n");
		embedApplet.append("'       height=\"" + height + "\"' + \n");
		embedApplet.append("'       pluginspage=\"" + pluginURL + "\"' + \n");
		// if session required add cookies
		if (pDialog.getUseSession()) {
			embedApplet.append("'       Cookie=\"' + document.cookie + '\"' + \n");
		}

		Enumeration e2 = params.keys();
		while ((null != e2) && e2.hasMoreElements()) {
			nextParam = (String) e2.nextElement();
			String nextVal = (String) params.get(nextParam);
			embedApplet.append("'       " + nextParam + "=\"" + nextVal
					+ "\"' + \n");
		}

		// The tail of the Embed
		embedApplet.append("'>' + \n");
		embedApplet.append("'<NOEMBED>' + \n");
		embedApplet.append("'</NOEMBED>' + \n");
		embedApplet.append("'</EMBED>' + \n");
		embedApplet.append("'</COMMENT>' \n");

		// objectApplet is written only when isIECompat is true.
		StringBuffer appletString = new StringBuffer();
		// isIECompat must be defined by the page's script. When it is true, the expression writes
		// OBJECT, then EMBED, then </OBJECT>, so EMBED ends up nested inside OBJECT; when it is
		// false, only EMBED is written.
		appletString.append("(isIECompat ? (\n" + objectApplet + ") : '' ) + \n");
		appletString.append(embedApplet);
		appletString.append("+ (isIECompat ? '</OBJECT>' : '') \n");

		// With useExternalScript set to "true", the markup goes through a writehtml function that
		// the page must provide, instead of document.write.
		if ("true".equalsIgnoreCase((String) params.get("useExternalScript"))) {
			htmlWriter.writeln("writehtml(" + appletString + ");");
		} else {

			htmlWriter.writeln("document.write(" + appletString + ");");
		}
		// closing javascript tag
		htmlWriter.writeln("</SCRIPT>");

		htmlWriter.writeln("</td></tr></tbody></table>");

		// The debug dump needs both a target directory in LCAJDialogAppletDIR and
		// DebugLCAJDialogApplet set to "true".
		if ((System.getProperty("LCAJDialogAppletDIR") != null)
				&& (System.getProperty("DebugLCAJDialogApplet", "false")
						.equalsIgnoreCase("true"))) {
			String jsCookie = "Cookie=";
			if (pDialog.getUseSession()) {
				CATCookie[] cookies = (CATCookie[]) pDialog.getSession()
						.getProperty("CATCookies");
				// found session id from users session cookie
				if (null != cookies) {
					for (int i = 0; i < cookies.length; i++) {
						// Every session cookie is appended with no name filter, for example
						// "Cookie=A=1; B=2; ".
						jsCookie += cookies[i].getName() + "="
								+ cookies[i].getValue() + "; ";
					}
				}
			}
			
			String dir = System.getProperty("LCAJDialogAppletDIR");
			// A separator is added when missing, so the file is the directory plus the dialog name
			// plus ".properties".
			if (!dir.endsWith("/") && !dir.endsWith("\\")) {
				dir += "/";
			}

			String fileName = dir + pDialog.getName() + ".properties";
			PrintWriter pw = null;
			try {
				// FileOutputStream replaces an existing file. A FileNotFoundException is only
				// logged, and the page output above is already written.
				pw = new PrintWriter(new FileOutputStream(fileName));
				Enumeration e = params.keys();
				while ((null != e) && e.hasMoreElements()) {
					String key = (String) e.nextElement();
					String val = (String) params.get(key);
					pw.println(key + "=" + val);
				}
				pw.println(jsCookie);
				pw.close();
			} catch (FileNotFoundException fe) {
				System.err.println("Property File not found: " + fileName);
				fe.printStackTrace(System.err);
			}
		}
	}

	/**
	 * methods to replace quotes
	 */

	/**
	 * Replace unwanted ' characters in Java Applet parameters by \'
	 * 
	 * @return String
	 * @param val the string to escape
	 */
	private String escapeSingleQuote(String val) {
		// A null value yields an empty string rather than an exception; this also applies in
		// escapeDoubleQuote.
		if (val == null) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < val.length(); i++) {
			if ((val.charAt(i)) == '\'')
				buf.append("\\'");
			else
				buf.append(val.charAt(i));
		}
		return buf.toString();
	}

	/**
	 * Replace unwanted " characters in Java Applet parameters
	 * 
	 * @return String
	 * @param val the string to escape
	 */
	private String escapeDoubleQuote(String val) {
		if (val == null) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < val.length(); i++) {
			// Each double quote gains a backslash: say "hi" becomes say \"hi\".
			if ((val.charAt(i)) == '"')
				buf.append("\\\"");
			else
				buf.append(val.charAt(i));
		}
		return buf.toString();
	}

	/**
	 * methods to implement multiOS archive lookup
	 */

	/**
	 * OS IDs, each mapped to a kernel directory name.
	 */
	private final int OS_UNKNOWN = 0;

	/**
	 * getClientOS returns these IDs and getClientOSDirectory switches on them; OS_UNKNOWN, 0, maps
	 * to an empty directory name.
	 */
	private final int OS_WINDOWS = 1;

	private final int OS_SOLARIS = 2;

	private final int OS_AIX = 3;

	private final int OS_HPUX = 4;

	private final int OS_IRIX = 5;

	/**
	 * Returns OS ID from the user agent String.
	 * 
	 */
	private int getClientOS(String userAgent) {
		int clientOS = OS_UNKNOWN;
		// A null user agent would throw here.
		String lowerCaseAgent = userAgent.toLowerCase();
		// Substring tests run in order and the first match wins. An agent containing both
		// "windows" and "sun" counts as Windows, and the short "hp" is tested only after
		// "windows", "sun" and "aix" have failed.
		if (lowerCaseAgent.indexOf("windows") != -1) {
			clientOS = OS_WINDOWS;
		} else if (lowerCaseAgent.indexOf("sun") != -1) {
			clientOS = OS_SOLARIS;
		} else if (lowerCaseAgent.indexOf("aix") != -1) {
			clientOS = OS_AIX;
		} else if (lowerCaseAgent.indexOf("hp") != -1) {
			clientOS = OS_HPUX;
		} else if (lowerCaseAgent.indexOf("irix") != -1) {
			clientOS = OS_IRIX;
		} else {
			clientOS = OS_UNKNOWN;
			System.err.println("LCAJDialogApplet_html - Unknown client OS : "
					+ userAgent);
		}
		return clientOS;
	}

	/**
	 * Returns the corresponding directory name for the given OS ID.
	 */
	private String getClientOSDirectory(int OS) {
		// An unknown OS gives an empty name, which produces the path "file/multios//jar/".
		String clientOSDir = "";
		switch (OS) {
		case OS_WINDOWS:
			clientOSDir = "intel_a";
			break;
		case OS_SOLARIS:
			clientOSDir = "solaris_a";
			break;
		case OS_AIX:
			clientOSDir = "aix_a";
			break;
		case OS_HPUX:
			clientOSDir = "hpux_b";
			break;
		case OS_IRIX:
			clientOSDir = "irix_a";
			break;
		case OS_UNKNOWN:
		default:
			clientOSDir = "";
		}
		return clientOSDir;
	}

	/**
	 * Returns the corresponding directory name for the server OS.
	 */
	private String getServerOSDirectory() {
		String serverOSDir = "";
		// The upper-cased os.name is matched by substring in order; a missing or unmatched name
		// yields "", as on the client side.
		String OSName = System.getProperty("os.name");
		if (OSName == null) {
			OSName = "";
		} else {
			OSName = OSName.toUpperCase();
		}
		if ((OSName.indexOf("SOLARIS") != -1) || (OSName.indexOf("SUNOS") != -1)) {
			serverOSDir = "solaris_a";
		} else if (OSName.indexOf("AIX") != -1) {
			serverOSDir = "aix_a";
		} else if (OSName.indexOf("HP-UX") != -1) {
			serverOSDir = "hpux_b";
		} else if (OSName.indexOf("IRIX") != -1) {
			serverOSDir = "irix_a";
		} else if (OSName.indexOf("WINDOWS") != -1) {
			serverOSDir = "intel_a";
		}
		return serverOSDir;
	}

	/**
	 * Returns the appropriate full path of the multi OS archives ([WEBAPP path]/file/multios/[kernel directory]/jar/[archive name])
	 */
	private String getMultiOSArchivesFullPath(String multiOSArchives,
			CATDialog uiObj, CATHTMLRenderer renderer, boolean useServerOS) {
		// no multi OS archive
		if (multiOSArchives == null) {
			return "";
		}
		// construct appropriate path
		String fixedPathJava2 = "";
		// Both branches build the same pattern, servlet URI + "file/multios/" + OS directory +
		// "/jar/", and differ only in how the OS is chosen.
		if (useServerOS) {
			fixedPathJava2 = CATServletManager.getURI(uiObj.getSession(), "")
					+ "file/multios/" + getServerOSDirectory() + "/jar/";
		} else {
			int clientOS = getClientOS(renderer.getBrowser().getUserAgent());
			fixedPathJava2 = CATServletManager.getURI(uiObj.getSession(), "")
					+ "file/multios/" + getClientOSDirectory(clientOS) + "/jar/";
		}
		// Each comma-separated name gets the prefix and a trailing comma. An empty string yields
		// "", and empty tokens between consecutive commas are skipped.
		StringTokenizer strToken = new StringTokenizer(multiOSArchives, ",");
		String fullpathArchives = "";
		while (strToken.hasMoreTokens()) {
			fullpathArchives += fixedPathJava2 + strToken.nextToken() + ",";
		}

		return fullpathArchives;
	}

    /**
     * Returns the minimum size needed to render the object.
     */
	public CATSize computeSize(CATDialog uiObj) {
		// A zero size means this renderer requests no minimum space; the table and the 100%
		// defaults do the sizing.
		return new CATSize(0, 0);
	}

	/**
	 *  Events from the form are ignored.
	 */
	public void translateMessage(CATNotificationList transAction,
			CATDialog uiObj, String eventName, String eventData) {
	}
}

/*
 * Checks the applet's HTML renderer: each test configures the applet, renders it for a given user
 * agent and inspects the page text or, in the debug case, a properties file written to a temporary
 * folder. Tests that change JVM system properties restore or clear them in finally blocks so later
 * tests see the old values.
 */
package com.lanvebex.PPRNBJdialog.dialog.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvebex.PPRNBJdialog.dialog.LCAJDialogApplet;
import com.lanvebex.catjdialog.catjdghtml.CATBrowser;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjsystem.CATCookie;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LCAJDialogApplet_htmlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private CATSession session = new CATSession("s1", "http://h/app/", Locale.ENGLISH);
	private LCAJDialogApplet applet = new LCAJDialogApplet(session, "viewer");

	/**
	 * Renders the applet for a browser of that user agent and returns the HTML.
	 */
	private String render(String userAgent) throws Exception {
		StringWriter out = new StringWriter();
		// A new renderer per call lets each render use its own user agent while sharing the
		// session and its cookies.
		new LCAJDialogApplet_html().render(new CATHTMLRenderer(session, new CATBrowser(userAgent)),
				new CATHTMLDocumentWriter(out, "form1"), applet, null);
		return out.toString();
	}

	@Test
	public void rendersAppletWithDefaultsSplashAndDocumentWrite() throws Exception {
		applet.setAppletClass("com.x.Viewer");
		applet.setCodeBase("applets/");
		applet.setArchives("c.jar");
		applet.setSplashImage("img/splash.gif");
		String page = render("Mozilla/5.0");
		assertTrue(page, page.contains("document.write((isIECompat ?"));
		assertTrue(page, page.contains("code=\"com.x.Viewer\"' + \n'       codebase=\"http://h/app/applets/\"' + \n"
				+ "'       archive=\"c.jar\"' + \n'       width=\"100%\"' + \n'       height=\"100%\"'"));
		assertTrue(page, page.contains("<PARAM name=\"image\" value=\"http://h/app/img/splash.gif\"/>"));
		assertTrue(page, page.contains("<PARAM name=\"JDIALOG_PATH\" value=\"viewer\"/>"));
		assertFalse(page, page.contains("JSESSIONID") || page.contains("Cookie"));
		// The useExternalScript parameter swaps document.write for a writehtml call.
		applet.addParam("useExternalScript", "true");
		page = render("Mozilla/5.0");
		assertTrue(page, page.contains("writehtml((isIECompat ?") && !page.contains("document.write("));
		// A null code base must leave no literal null in the page.
		applet.setCodeBase(null);
		page = render("Mozilla/5.0");
		assertFalse(page, page.contains("null"));
	}

	@Test
	public void multiOSArchivesFollowServerOrClientOS() throws Exception {
		// The empty entry between the commas is skipped: a.jar and b.jar each get the per-OS
		// folder URL, and the plain archive list follows.
		applet.setMultiOSArchives("a.jar,,b.jar");
		applet.setArchives("c.jar");
		String osName = System.getProperty("os.name");
		System.setProperty("os.name", "SunOS");
		try {
			assertTrue(render("Mozilla/5.0 (Windows NT 10.0)").contains("archive=\"http://h/app/file/multios/solaris_a/jar/a.jar,"
					+ "http://h/app/file/multios/solaris_a/jar/b.jar,c.jar\""));
		} finally {
			System.setProperty("os.name", osName);
		}
		// This render runs after os.name is restored, so with useClientOS the folder must come
		// from the Windows user agent, not the server.
		applet.addParam("useClientOS", "TRUE");
		assertTrue(render("Mozilla/5.0 (Windows NT 10.0)").contains("archive=\"http://h/app/file/multios/intel_a/jar/a.jar,"
				+ "http://h/app/file/multios/intel_a/jar/b.jar,c.jar\""));
	}

	@Test
	public void sessionIdComesFromTheCookieOrTheFallback() throws Exception {
		applet.setUseSession(true);
		String page = render("Mozilla/5.0");
		// Without session cookies, the id falls back to a value built around the session id s1,
		// and the Cookie parameter reads document.cookie in the browser.
		assertTrue(page, page.contains("<PARAM name=\"JSESSIONID\" value=\"0000s1:-1\"/>"));
		assertTrue(page, page.contains("<PARAM name=\"Cookie\" value=\"' + document.cookie + '\"/>"));
		// Cookie names match without regard to case and the first match wins, so abc beats the
		// later def.
		session.setProperty("CATCookies", new CATCookie[] { new CATCookie("lang", "en"),
				new CATCookie("jsessionid", "abc"), new CATCookie("JSESSIONID", "def") });
		assertTrue(render("Mozilla/5.0").contains("       JSESSIONID=\"abc\"' + \n"));
	}

	@Test
	public void nlsValuesAreEscaped() throws Exception {
		applet.setNLSFile("nls");
		applet.addNLSElement("quote");
		applet.addNLSElement("missing");
		String page = render("Mozilla/5.0");
		// By default a single quote in a message is escaped and a double quote is not; a key
		// without a message writes no parameter.
		assertTrue(page, page.contains("<PARAM name=\"quote\" value=\"a\"b\\'c\"/>"));
		assertFalse(page, page.contains("missing"));
		applet.addParam("escapeDoubleQuote", "true");
		assertTrue(render("Mozilla/5.0").contains("<PARAM name=\"quote\" value=\"a\\\"b\\'c\"/>"));
	}

	@Test
	public void invisibleAppletWritesNothing() throws Exception {
		applet.setVisibility(false);
		// A hidden applet writes nothing and adds nothing to its parameter table.
		assertEquals("", render("Mozilla/5.0"));
		assertTrue(applet.getParams().isEmpty());
	}

	@Test
	public void debugDumpWritesParamsAndCookies() throws Exception {
		applet.setUseSession(true);
		applet.addParam("color", "red");
		session.setProperty("CATCookies", new CATCookie[] { new CATCookie("JSESSIONID", "abc"),
				new CATCookie("lang", "en") });
		System.setProperty("LCAJDialogAppletDIR", folder.getRoot().getPath());
		System.setProperty("DebugLCAJDialogApplet", "true");
		try {
			render("Mozilla/5.0");
		} finally {
			System.clearProperty("LCAJDialogAppletDIR");
			System.clearProperty("DebugLCAJDialogApplet");
		}
		// The dump file is named after the applet, viewer.properties.
		List lines = Files.readAllLines(new File(folder.getRoot(), "viewer.properties").toPath());
		assertTrue(lines.toString(), lines.contains("color=red") && lines.contains("JSESSIONID=abc")
				&& lines.contains("BASEURL=http://h/app/"));
		// The last line joins every cookie as name=value; in array order, trailing separator
		// included.
		assertEquals("Cookie=JSESSIONID=abc; lang=en; ", lines.get(lines.size() - 1));
	}
}

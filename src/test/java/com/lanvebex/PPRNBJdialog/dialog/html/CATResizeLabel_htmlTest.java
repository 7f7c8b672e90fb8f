/*
 * Checks the label's HTML renderer through its public calls: each test sets label properties, then
 * renders into a StringWriter for form "form1", posts events or computes the size. JUnit builds a
 * fresh instance per test, so the session, renderer, label and recorded callbacks never carry over
 * between tests.
 */
package com.lanvebex.PPRNBJdialog.dialog.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATBrowser;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme;
import com.lanvebex.catjdialog.theme.CATTheme;
import com.lanvebex.catjsystem.CATSession;

import java.io.StringWriter;
import java.util.Locale;
import java.util.Vector;
import org.junit.Test;

public class CATResizeLabel_htmlTest {
	private CATSession session = new CATSession("s1", "http://localhost/app/", Locale.ENGLISH);
	private CATHTMLRenderer renderer = new CATHTMLRenderer(session, new CATBrowser("Mozilla/5.0"));
	private CATResizeLabel label = new CATResizeLabel(session, "lbl");
	private CATResizeLabel_html html = new CATResizeLabel_html();
	/**
	 * Holds the source of every NAVIGATE callback so the event test can count them.
	 */
	private Vector navigated = new Vector();

	/**
	 * NAVIGATE callback: records the label.
	 */
	public void onNavigate(CATDialog source, String notification, Object data) {
		navigated.addElement(source);
	}

	/**
	 * Renders the label as the framework does and returns the HTML.
	 */
	private String render() throws Exception {
		StringWriter out = new StringWriter();
		html.render(renderer, new CATHTMLDocumentWriter(out, "form1"), label, null);
		return out.toString();
	}

	@Test
	public void rendersHeadingLinkImageTooltipAndTitle() throws Exception {
		label.setLevel(2);
		label.setLink(true);
		label.setImage("test.png");
		label.setMaxWidth(50);
		label.setMaxHeight(30);
		label.setTooltip("it's <b>");
		// The title is escaped with line breaks turned into <br>, giving a&amp;b<br>c, while the
		// tooltip keeps no breaks and becomes it&#39;s &lt;b&gt;.
		label.setTitle("a&b\nc");
		String page = render();
		assertTrue(page, page.contains("function resizeImage("));
		assertTrue(page, page.contains("<h2><input type=hidden name='lbl' value=''><a class=ResizeLabel"));
		assertTrue(page, page.contains("onClick=\"submitHidden('lbl','LINK','form1');\" title='it&#39;s &lt;b&gt;'>"));
		assertTrue(page, page.contains("name='IMGResize@lbl' src='http://localhost/app/icons/test.png'"
				+ " onload=\"resizeImage('IMGResize@lbl', 50, 30)\""));
		assertTrue(page, page.endsWith("title='it&#39;s &lt;b&gt;'>a&amp;b<br>c</a></h2>"));
	}

	@Test
	public void plainLabelWritesOnlyItsTitle() throws Exception {
		label.setTitle("Plain");
		String page = render();
		// With no level, link or image, the output ends with the resize script followed by the
		// bare title.
		assertTrue(page, page.endsWith("</script>\nPlain"));
		assertFalse(page, page.contains("<a ") || page.contains("<img") || page.contains("<h"));
	}

	@Test
	public void linkEventNavigatesAndOtherEventsDoNot() {
		label.addCallback(CATResizeLabel.NAVIGATE, this, "onNavigate", null);
		CATNotificationList list = new CATNotificationList();
		html.translateMessage(list, label, "CLICK", "");
		list.send();
		assertTrue(navigated.isEmpty());
		// The list is never cleared, so this send replays the CLICK entries too; one callback in
		// total shows CLICK added none and LINK added exactly one.
		html.translateMessage(list, label, "LINK", "");
		list.send();
		assertEquals(1, navigated.size());
		assertEquals(label, navigated.elementAt(0));
	}

	@Test
	public void titleChangeAfterRenderAsksForANewRender() throws Exception {
		label.setTitle("Old");
		// A title change before any render leaves the changed list empty; only after a render does
		// the same call put the label in it.
		assertTrue(renderer.getChangedDialogs().isEmpty());
		render();
		label.setTitle("New");
		assertTrue(renderer.getChangedDialogs().contains(label));
	}

	@Test
	public void computeSizeAddsImageAndHeadingMargins() {
		CATTheme theme = CATHTMLTheme.getTheme(label);
		label.setImage("test.png");
		label.setTitle("Title");
		CATSize size = html.computeSize(label);
		// Without a heading, the width is the title width in the Font entry plus 20 and 8, and the
		// height is a flat 40.
		assertEquals(theme.getFont("Font").getStringDimension("Title").w + 20 + 8, size.w);
		assertEquals(40, size.h);
		label.setLevel(2);
		CATSize heading = theme.getFont("Heading2.Font").getStringDimension("Title");
		size = html.computeSize(label);
		assertEquals(heading.w + 28, size.w);
		// A level-2 heading measures with Heading2.Font, or Font when that key is absent, and adds
		// 12 and 10 to the larger of its height and 40; a heading height of 19 gives 40 + 22 = 62.
		assertEquals(Math.max(heading.h, 40) + 12 + 10, size.h);
	}
}

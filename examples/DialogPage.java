// Example that plays the framework host's part: writes a page with one CATResizeLabel and one
// LCAJDialogApplet and, given an event name, posts it for the label and renders what changed.
// Run after the build: java -cp target/classes examples/DialogPage.java [event]
import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.PPRNBJdialog.dialog.LCAJDialogApplet;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.catjdghtml.CATBrowser;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjsystem.CATSession;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Vector;

public class DialogPage {
	/**
	 * The label's NAVIGATE callback: gives it a new title.
	 */
	public void onNavigate(CATDialog source, String notification, Object data) {
		((CATResizeLabel) source).setTitle("Visited");
	}

	/**
	 * Returns the HTML renderer of the dialog: class X of package p is drawn by p.html.X_html.
	 */
	static CATHTMLWidgetRenderer widgetRenderer(CATDialog dialog) throws Exception {
		Class type = dialog.getClass();
		return (CATHTMLWidgetRenderer) Class.forName(type.getPackageName() + ".html."
				+ type.getSimpleName() + "_html").getDeclaredConstructor().newInstance();
	}

	/**
	 * Writes the page and, given an event name, handles it for the label.
	 */
	public static void main(String[] args) throws Exception {
		CATSession session = new CATSession("s1", "http://localhost:8080/app/", Locale.ENGLISH);
		CATHTMLRenderer renderer = new CATHTMLRenderer(session, new CATBrowser("Mozilla/5.0 (X11; Linux x86_64)"));
		Writer out = new OutputStreamWriter(System.out);
		CATHTMLDocumentWriter htmlWriter = new CATHTMLDocumentWriter(out, "page");

		CATResizeLabel label = new CATResizeLabel(session, "logo");
		label.setTitle("Welcome");
		label.setImage("logo.png");
		label.setTooltip("Open the start page");
		label.setLevel(1);
		label.setLink(true);
		label.setMaxWidth(64);
		label.setMaxHeight(48);
		label.addCallback(CATResizeLabel.NAVIGATE, new DialogPage(), "onNavigate", null);

		LCAJDialogApplet applet = new LCAJDialogApplet(session, "viewer");
		applet.setAppletClass("com.example.Viewer");
		applet.setCodeBase("applets/");
		applet.setArchives("viewer.jar");
		applet.addParam("mode", "read");

		htmlWriter.writeln("<html><body>");
		htmlWriter.writeln("<script>\nvar isIECompat = /MSIE|Trident/.test(navigator.userAgent);");
		htmlWriter.writeln("function submitHidden(name, event, form) {\n\tdocument.forms[form].elements[name].value = event;"
				+ "\n\tdocument.forms[form].submit();\n}\n</script>");
		htmlWriter.writeln("<form name='page' method='post'>");
		widgetRenderer(label).render(renderer, htmlWriter, label, null);
		htmlWriter.writeln("");
		widgetRenderer(applet).render(renderer, htmlWriter, applet, null);
		htmlWriter.writeln("</form>\n</body></html>");

		if (args.length > 0) {
			CATNotificationList list = new CATNotificationList();
			widgetRenderer(label).translateMessage(list, label, args[0], "");
			list.send();
			Vector changed = renderer.getChangedDialogs();
			for (int i = 0; i < changed.size(); i++) {
				CATDialog dialog = (CATDialog) changed.elementAt(i);
				htmlWriter.writeln("<!-- " + args[0] + ": " + dialog.getName() + " rendered again -->");
				widgetRenderer(dialog).render(renderer, htmlWriter, dialog, null);
				htmlWriter.writeln("");
			}
		}
		out.flush();
	}
}

/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present. The page is shown in a JEditorPane
 * (HTML 3.2 rendering, no scripts); listeners are told before each navigation, which they may
 * cancel, and when a page has finished loading.
 */
package chrriis.dj.nativeswing.swtimpl.components;

import chrriis.dj.nativeswing.NSOption;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

public class JWebBrowser extends JPanel {
	private static final NSOption CONSTRAIN_VISIBILITY = new NSOption("constrainVisibility");

	private final JEditorPane editor;
	private final JLabel statusBar;
	private final List listeners = new ArrayList();
	private int loadingProgress = 100;
	/** Counts navigations, so that a page that arrives after a newer navigation is dropped. */
	private int navigation;

	/**
	 * The options tune the native peer of the real library; this Swing stand-in is lightweight
	 * and needs none of them.
	 */
	public JWebBrowser(NSOption... options) {
		super(new BorderLayout());
		editor = new JEditorPane();
		editor.setEditable(false);
		editor.setContentType("text/html");
		editor.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					navigate(e.getURL() != null ? e.getURL().toExternalForm() : e.getDescription());
				}
			}
		});
		statusBar = new JLabel(" ");
		add(new JScrollPane(editor), BorderLayout.CENTER);
		add(statusBar, BorderLayout.SOUTH);
	}

	/**
	 * Option that keeps the native component inside the visible area of its parents.
	 */
	public static NSOption constrainVisibility() {
		return CONSTRAIN_VISIBILITY;
	}

	/**
	 * Shows or hides the browser's bars (here the status bar with the current location).
	 */
	public void setBarsVisible(boolean visible) {
		statusBar.setVisible(visible);
	}

	public void addWebBrowserListener(WebBrowserAdapter listener) {
		listeners.add(listener);
	}

	public void removeWebBrowserListener(WebBrowserAdapter listener) {
		listeners.remove(listener);
	}

	/**
	 * Loading progress of the current page, from 0 to 100.
	 */
	public int getLoadingProgress() {
		return loadingProgress;
	}

	/**
	 * Shows the given HTML text as the page.
	 */
	public void setHTMLContent(String html) {
		navigation++;
		showPage("text/html", html, null);
		statusBar.setText(" ");
		setLoadingProgress(100);
	}

	/**
	 * Goes to the URL unless a listener consumes the navigation event. The page is read on a
	 * background thread and shown on the Swing thread; listeners hear of progress 100 once it is
	 * shown (or once the failure to load it is shown).
	 */
	public void navigate(String url) {
		WebBrowserNavigationEvent event = new WebBrowserNavigationEvent(this, url);
		Object[] current = listeners.toArray();
		for (int i = 0; i < current.length; i++) {
			((WebBrowserAdapter) current[i]).locationChanging(event);
		}
		if (event.isConsumed()) {
			return;
		}
		final int id = ++navigation;
		final String location = url;
		statusBar.setText(location);
		setLoadingProgress(0);
		Thread loader = new Thread(new Runnable() {
			public void run() {
				load(id, location);
			}
		}, "JWebBrowser loader");
		loader.setDaemon(true);
		loader.start();
	}

	private void load(final int id, final String location) {
		String type;
		String text;
		URL base = null;
		try {
			base = new URL(location);
			URLConnection connection = base.openConnection();
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				type = contentType(connection.getContentType());
				if (type.startsWith("text/")) {
					text = out.toString(charset(connection.getContentType()));
				} else {
					text = "<html><body><p>" + escape(location) + " (" + escape(type)
							+ ") cannot be shown here.</p></body></html>";
					type = "text/html";
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			type = "text/html";
			text = "<html><body><p>The page " + escape(location) + " could not be loaded: "
					+ escape(String.valueOf(e.getMessage())) + "</p></body></html>";
		}
		final String pageType = type;
		final String pageText = text;
		final URL pageBase = base;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (id != navigation) {
					return;
				}
				showPage(pageType, pageText, pageBase);
				setLoadingProgress(100);
			}
		});
	}

	private void showPage(String type, String text, URL base) {
		editor.setContentType(type);
		Document document = editor.getEditorKit().createDefaultDocument();
		if (base != null && document instanceof HTMLDocument) {
			((HTMLDocument) document).setBase(base);
		}
		editor.setDocument(document);
		editor.setText(text);
		editor.setCaretPosition(0);
	}

	private void setLoadingProgress(int progress) {
		loadingProgress = progress;
		WebBrowserEvent event = new WebBrowserEvent(this);
		Object[] current = listeners.toArray();
		for (int i = 0; i < current.length; i++) {
			((WebBrowserAdapter) current[i]).loadingProgressChanged(event);
		}
	}

	private static String contentType(String header) {
		if (header == null) {
			return "text/html";
		}
		int semicolon = header.indexOf(';');
		return (semicolon < 0 ? header : header.substring(0, semicolon)).trim().toLowerCase();
	}

	private static String charset(String header) {
		if (header != null) {
			int at = header.toLowerCase().indexOf("charset=");
			if (at >= 0) {
				String name = header.substring(at + 8).trim();
				int end = name.indexOf(';');
				name = (end < 0 ? name : name.substring(0, end)).replace("\"", "").trim();
				if (java.nio.charset.Charset.isSupported(name)) {
					return name;
				}
			}
		}
		return "UTF-8";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present.
 */
package chrriis.dj.nativeswing.swtimpl.components;

import java.util.EventObject;

/**
 * An event of a web browser, such as a change of the loading progress.
 */
public class WebBrowserEvent extends EventObject {
	public WebBrowserEvent(JWebBrowser webBrowser) {
		super(webBrowser);
	}

	public JWebBrowser getWebBrowser() {
		return (JWebBrowser) getSource();
	}
}

/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present.
 */
package chrriis.dj.nativeswing.swtimpl.components;

/**
 * Sent before the browser goes to a new location; a listener that consumes it stops the
 * navigation.
 */
public class WebBrowserNavigationEvent extends WebBrowserEvent {
	private final String newResourceLocation;
	private boolean consumed;

	public WebBrowserNavigationEvent(JWebBrowser webBrowser, String newResourceLocation) {
		super(webBrowser);
		this.newResourceLocation = newResourceLocation;
	}

	public String getNewResourceLocation() {
		return newResourceLocation;
	}

	public void consume() {
		consumed = true;
	}

	public boolean isConsumed() {
		return consumed;
	}
}

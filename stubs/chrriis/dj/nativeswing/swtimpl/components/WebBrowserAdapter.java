/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present.
 */
package chrriis.dj.nativeswing.swtimpl.components;

/**
 * Listener of a web browser; every notification does nothing until a subclass overrides it.
 */
public class WebBrowserAdapter {
	/**
	 * Called before the browser goes to a new location; consuming the event cancels it.
	 */
	public void locationChanging(WebBrowserNavigationEvent e) {
	}

	/**
	 * Called when the loading progress (0 to 100) of the browser changes.
	 */
	public void loadingProgressChanged(WebBrowserEvent e) {
	}
}

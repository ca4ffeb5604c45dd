/*
 * Runs on the event thread to start a native navigation. It detaches the interceptor so this
 * navigation is not consumed, attaches a progress listener that finishes the load, and then
 * navigates.
 */
package app.browser;

class NavigateTask implements Runnable {
	final LoadCallback callback;
	final BrowserComponent component;
	final String url;
	final NativeBrowserComponent owner;
	
	NavigateTask(NativeBrowserComponent owner, LoadCallback callback,
			BrowserComponent component, String url) {
		super();
		this.owner = owner;
		this.callback = callback;
		this.component = component;
		this.url = url;
	}

	public void run() {
		owner.browser.removeWebBrowserListener(owner.navigator);
		owner.browser.addWebBrowserListener(new LoadProgressListener(this));
		owner.browser.navigate(url);
	}
}

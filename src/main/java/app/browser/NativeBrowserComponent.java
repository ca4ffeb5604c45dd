/*
 * Native web browser component that runs one navigation at a time. navigate sets loading and
 * schedules a NavigateTask on the event thread; calls made while loading only queue their
 * callback. LoadProgressListener later rebinds the interceptor, resets the flags and drains the
 * queue, so loading, loaded and pendingCallbacks are state shared with that class.
 */
package app.browser;

import app.log.Logger2;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class NativeBrowserComponent implements BrowserComponent, LoadCallback {
	JWebBrowser browser;
	NavigationInterceptor navigator;
	boolean loading = false;
	boolean loaded;
	/**
	 * Raw list of LoadCallback objects: appended to while loading, cleared after a load completes.
	 */
	List pendingCallbacks;
	
	public NativeBrowserComponent(JWebBrowser browser, NavigationInterceptor navigator) {
		this.browser = browser;
		this.navigator = navigator;
		this.pendingCallbacks = new LinkedList();
	}
	
	@Override
	public JComponent getComponent() {
		return browser;
	}

	@Override
	public void setActive(boolean active) {
		// empty
	}
	
	@Override
	public void show() {
		this.getComponent().setVisible(true);
	}
	
	/**
	 * Registers the navigation interceptor on the browser again, without
	 * adding it twice.
	 */
	final void rebindNavigator() {
		// Removing first keeps the interceptor from being registered twice when rebinding after
		// each load.
		browser.removeWebBrowserListener(navigator);
		browser.addWebBrowserListener(navigator);
	}

	@Override
	public void navigate(String url) {
		// The component is its own default callback, which makes the browser visible on load.
		navigate(url, this);
	}
	
	@Override
	public void loadHtml(String contents) {
		browser.setHTMLContent(contents);
		loaded = true;
	}

	@Override
	public void navigate(String url, LoadCallback callback) {
		Logger2.getInstance().debug(this, "Navigating to: " + url);
		if (url == null) {
			Logger2.getInstance().warn("Trying to navigate to null url.");
			return;
		}
		
		// Example: with two navigate calls back to back, the second only adds its callback, which
		// fires when the first URL finishes loading; the second URL is not loaded.
		if (loading) {
			pendingCallbacks.add(callback);
		} else {
			loading = true;
			SwingUtilities.invokeLater(new NavigateTask(this, callback, this, url));
		}
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
	
	@Override
	public void onLoaded(BrowserComponent component) {
		this.browser.setVisible(true);
	}
}

/*
 * Decorator that passes each call to the wrapped view and catches any Throwable from the creation
 * and native methods. A failure is logged at debug level as a missing SWT class. Creation then
 * returns a NullBrowserComponent, and the native calls simply return.
 */
package app.browser;

import app.log.Logger2;

import java.awt.Rectangle;

public class SafeBrowserView implements BrowserView {
	private final BrowserView view;

	public SafeBrowserView(BrowserView view) {
		this.view = view;
	}

	@Override
	public BrowserOptions getOptions() {
		return view.getOptions();
	}

	@Override
	public BrowserComponent createComponent(Rectangle bounds) {
		try {
			// Throwable is caught rather than Exception because a missing class surfaces as an
			// Error such as NoClassDefFoundError.
			return view.createComponent(bounds);
		} catch (Throwable t) {
			// Can't find the SWT classes so give up.
			reportMissingSwt();
			return new NullBrowserComponent();
		}
	}

	@Override
	public BrowserComponent createPlainComponent(Rectangle bounds) {
		try {
			return view.createPlainComponent(bounds);
		} catch (Throwable t) {
			// Can't find the SWT classes so give up.
			reportMissingSwt();
			return new NullBrowserComponent();
		}
	}

	@Override
	public void openNative() {
		try {
			view.openNative();
		} catch (Throwable t) {
			reportMissingSwt();
		}
	}

	@Override
	public void pumpNativeEvents() {
		try {
			view.pumpNativeEvents();
		} catch (Throwable t) {
			reportMissingSwt();
		}
	}
	
	private void reportMissingSwt() {
		Logger2.getInstance().debug(this, "A class needed for creation of the internal browser is missing. Is SWT.jar bundled.");
	}
}

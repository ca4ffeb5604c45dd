/*
 * Creates native browser components with hidden bars and a visibility-constrained browser.
 * Navigation is wired through the registry's handler chain and a NavigationInterceptor. The
 * CallbackSlot at the end of the chain receives the component, so handled requests navigate it.
 * hideWhenInactive is ignored.
 */
package app.browser;

import browserlaunch.BrowserRegistry;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import net.zalvilix.RequestHandler;

/**
 * Creates a factory for constructing browsers on Win
 */
public class NativeBrowserFactory implements ComponentFactory {
	private BrowserRegistry binder;

	NativeBrowserFactory(BrowserRegistry binder) {
		this.binder = binder;
	}

	@Override
	public BrowserComponent create(boolean hideWhenInactive) {
		JWebBrowser browser = new JWebBrowser(
				JWebBrowser.constrainVisibility());
		browser.setBarsVisible(false);
		
		CallbackSlot callback = new CallbackSlot();
		RequestHandler navigator = binder.createChain(callback);
		NativeBrowserComponent component = new NativeBrowserComponent(browser, new NavigationInterceptor(navigator));
		callback.setComponent(component);
		return component;
	}
}

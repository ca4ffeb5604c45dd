/*
 * Creates native browser components that can hide themselves while inactive, passing the flag
 * through to ToggleBrowserComponent. Navigation is wired through the registry's handler chain,
 * ending in a CallbackSlot that receives the component after creation.
 */
package app.browser;

import browserlaunch.BrowserRegistry;
import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import net.zalvilix.RequestHandler;

public class NativeToggleFactory implements ComponentFactory {
	private BrowserRegistry binder;

	public NativeToggleFactory(BrowserRegistry binder) {
		this.binder = binder;
	}
	
	public BrowserComponent create(boolean hideWhenInactive) {
		// An empty option array, so unlike NativeBrowserFactory no visibility constraint is
		// requested.
		JWebBrowser browser = new JWebBrowser(new NSOption[] {});
		browser.setBarsVisible(false);
	
		CallbackSlot callback = new CallbackSlot();
		RequestHandler navigator = this.binder.createChain(callback);
		ToggleBrowserComponent browserComponent = new ToggleBrowserComponent(hideWhenInactive, browser, new NavigationInterceptor(navigator));
		callback.setComponent(browserComponent);
		return browserComponent;
	}

}

/*
 * Builds the browser view for the running platform. It picks a component factory and a native
 * runtime from platform checks and pairs them with an editor pane fallback factory. It then wraps
 * the result in SafeBrowserView, so a failure during creation becomes a logged null component.
 */
package app.browser;

import browserlaunch.BrowserRegistry;
import os.PlatformChecker;
import os.PlatformQuery;

public class BrowserViewFactory {
	private final PlatformQuery features;
	private BrowserOptions options;
	private BrowserRegistry binder;

	/**
	 * OS-aware factory to create a browser view. 
	 */
	public BrowserViewFactory(BrowserOptions options, BrowserRegistry binder) {
		this(new PlatformChecker(), options, binder);
	}
	
	public BrowserViewFactory(PlatformQuery features, BrowserOptions options, BrowserRegistry binder) {
		this.features = features;
		this.options = options;
		this.binder = binder;
	}

	public BrowserView createView() {
		return new SafeBrowserView(
				new DefaultBrowserView(this.options, createComponentFactory(), createRuntime(), new EditorPaneFactory(this.binder)));
	}
	
	/**
	 * Windows gets the native browser, Mac Tiger gets the editor pane, later Mac versions get the
	 * toggling native browser, and other platforms get null components.
	 */
	ComponentFactory createComponentFactory() {
		if (features.isWindows()) {
			return new NativeBrowserFactory(binder);
		} else if (features.isMac()) {
			if (features.isMacTiger()) {
				return new EditorPaneFactory(this.binder);
			} else {
				return new NativeToggleFactory(this.binder);
			}
		} else {
			return new NullComponentFactory();
		}
	}
	
	/**
	 * Only Mac after Tiger uses the event pump. Windows opens the native interface only when the
	 * options enable it, so with the option off Windows gets the no-op runtime.
	 */
	NativeRuntime createRuntime() {
		if (features.isMac() && !features.isMacTiger()) {
			return new NativeEventPumpRuntime();
		} else if (features.isWindows() && this.options.isNativeInterfaceEnabled()) {
			return new NativeOpenRuntime();
		} else {
			return new NoOpRuntime();
		}
	}
}

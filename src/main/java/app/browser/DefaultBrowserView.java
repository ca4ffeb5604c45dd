/*
 * Chooses which browser component to build from the option flags, and hands native setup to the
 * runtime. Both creation methods share one decision. If the browser is unavailable, the result is
 * a null component. If it is available but disabled, the fallback factory builds it. If it is
 * available and enabled, the main factory builds it. Components from either factory get the
 * requested bounds.
 */
package app.browser;

import java.awt.Rectangle;

public class DefaultBrowserView implements BrowserView {
	/**
	 * Shared view with every option off and null factories, so both creation methods return null
	 * components and both runtime calls do nothing.
	 */
	public static final BrowserView DEFAULT = new DefaultBrowserView(
			new BrowserOptions(false, false, false, false),
			new NullComponentFactory(), 
			new NoOpRuntime(),
			new NullComponentFactory());
	private final BrowserOptions options;
	private final ComponentFactory componentFactory;
	private final NativeRuntime runtime;
	private ComponentFactory fallbackFactory;
	
	public DefaultBrowserView(BrowserOptions options, ComponentFactory componentFactory, NativeRuntime runtime, ComponentFactory fallbackFactory) {
		this.options = options;
		this.componentFactory = componentFactory;
		this.runtime = runtime;
		this.fallbackFactory = fallbackFactory;
	}

	@Override
	public BrowserOptions getOptions() {
		return this.options;
	}
	
	@Override
	public BrowserComponent createComponent(Rectangle bounds) {
		return chooseComponent(bounds, options.isBrowserAvailable(), options.isBrowserEnabled(), true);
	}
	
	@Override
	public BrowserComponent createPlainComponent(Rectangle bounds) {
		return chooseComponent(bounds, options.isPlainBrowserAvailable(), options.isPlainBrowserEnabled(), false);
	}
	
	/**
	 * The fallback component is always created with hideWhenInactive false, whatever the caller
	 * asked for.
	 */
	private BrowserComponent createFallbackComponent(Rectangle bounds) {
		BrowserComponent component = fallbackFactory.create(false);
		component.getComponent().setBounds(bounds);
		return component;
	}

	private BrowserComponent createSizedComponent(Rectangle bounds, boolean hideWhenInactive) {
		BrowserComponent component = createFromFactory(hideWhenInactive);
		component.getComponent().setBounds(bounds);
		return component;
	}

	private BrowserComponent createFromFactory(boolean hideWhenInactive) {
		return componentFactory.create(hideWhenInactive);
	}

	@Override
	public void openNative() {
		runtime.open();
	}
	
	@Override
	public void pumpNativeEvents() {
		runtime.pumpEvents();
	}

	/**
	 * Example: createPlainComponent with the plain browser available but disabled reaches
	 * createFallbackComponent. If the plain browser is unavailable, it returns an unsized
	 * NullBrowserComponent without touching either factory.
	 */
	private BrowserComponent chooseComponent(Rectangle bounds, 
			boolean exists, 
			boolean enabled,
			boolean hideWhenInactive) {
		BrowserComponent component = new NullBrowserComponent();
		if (exists) {
			if (enabled) {
				component = createSizedComponent(bounds, hideWhenInactive);
			} else {
				component = createFallbackComponent(bounds);
			}
		}
		return component;
	}

}

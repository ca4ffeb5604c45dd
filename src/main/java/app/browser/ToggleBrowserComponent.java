package app.browser;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

/**
 * A NativeBrowserComponent that can toggle the visibility of the browser component
 * when its active state changes.
 */
public class ToggleBrowserComponent extends NativeBrowserComponent {
	private boolean hideWhenInactive;

	public ToggleBrowserComponent(boolean hideWhenInactive, JWebBrowser browser, NavigationInterceptor navigationInterceptor) {
		super(browser, navigationInterceptor);
		
		this.hideWhenInactive = hideWhenInactive;
	}

	@Override
	public void setActive(boolean active) {
		if (this.hideWhenInactive) {
			// With the flag set, the component is shown while active and hidden while inactive.
			getComponent().setVisible(active);
		}
		if (active) {
			// When the flag is set, the component was just made visible above, so show() is reached;
			// without it, only when the component is already visible.
			if (getComponent().isVisible()) {
				show();
			}
		}
	}
}

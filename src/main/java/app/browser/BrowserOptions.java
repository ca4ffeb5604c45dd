package app.browser;

/**
 * The lobby's browser features as LobbySettings.getFeatureFlags reports them: for the start pane
 * (the default component) and for the additional content panels (the plain component), whether
 * the feature exists and whether its HTML browser is switched on. An existing but switched-off
 * feature shows its fallback instead of a browser (DefaultBrowserView).
 */
public class BrowserOptions {
	private final boolean browserAvailable;
	private final boolean plainBrowserAvailable;
	private final boolean browserEnabled;
	private final boolean plainBrowserEnabled;

	public BrowserOptions(Boolean browserAvailable, Boolean plainBrowserAvailable,
			Boolean browserEnabled, Boolean plainBrowserEnabled) {
		this.browserAvailable = browserAvailable.booleanValue();
		this.plainBrowserAvailable = plainBrowserAvailable.booleanValue();
		this.browserEnabled = browserEnabled.booleanValue();
		this.plainBrowserEnabled = plainBrowserEnabled.booleanValue();
	}

	public boolean isBrowserAvailable() {
		return browserAvailable;
	}

	public boolean isBrowserEnabled() {
		return browserEnabled;
	}

	public boolean isPlainBrowserAvailable() {
		return plainBrowserAvailable;
	}

	public boolean isPlainBrowserEnabled() {
		return plainBrowserEnabled;
	}

	/**
	 * The start pane exists; without an enabled browser it shows its images.
	 */
	public boolean isStartPaneEnabled() {
		return browserAvailable;
	}

	/**
	 * The start pane can show CRM HTML content: it exists and its browser is on.
	 */
	public boolean isCrmAvailable() {
		return browserAvailable && browserEnabled;
	}

	/**
	 * Any browser feature exists, so the lobby has content to show.
	 */
	public boolean hasContent() {
		return browserAvailable || plainBrowserAvailable;
	}

	/**
	 * The native browser runtime is needed only when some component will really be a browser.
	 */
	public boolean isNativeInterfaceEnabled() {
		return isCrmAvailable() || (plainBrowserAvailable && plainBrowserEnabled);
	}
}

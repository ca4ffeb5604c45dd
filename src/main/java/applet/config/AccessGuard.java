package applet.config;

import app.settings2.ClientSettings;

public class AccessGuard {
    private ClientSettings client;
    private LobbySettings settings;

    public AccessGuard(ClientSettings client, LobbySettings settings) {
        this.client = client;
        this.settings = settings;
    }

    /**
     * Accessible only when the panel is visible and either the feature flags report content or
     * the global lobby chat is enabled.
     */
    public boolean isAccessible() {
        return settings.isVisible() && hasContentToShow();
    }

    private boolean hasContentToShow() {
        return settings.getFeatureFlags().hasContent() || client.getGlobalLobbyChatEnabled();
    }
}

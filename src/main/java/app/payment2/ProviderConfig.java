/*
 * Event pairing a provider LobbyKey with a raw Map of options; the map reference is kept as given,
 * so later changes to it show through getOptions.
 */
package app.payment2;

import messaging.BaseEvent;
import java.util.Map;
import welremex.LobbyKey;

/**
 * Provides provider configuration information
 */
public class ProviderConfig extends BaseEvent {
    private final LobbyKey provider;
    private final Map options;

    public ProviderConfig(LobbyKey provider, Map options) {
        this.provider = provider;
        this.options = options;
    }

    public LobbyKey getProvider() {
        return provider;
    }

    public Map getOptions() {
        return options;
    }
}

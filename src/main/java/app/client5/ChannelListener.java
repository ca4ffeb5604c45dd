package app.client5;

import java.util.Set;

/**
 * Receives the answer to a request for the player's properties.
 *
 */
public interface ChannelListener
{
    /**
     * Triggered with the player's properties.
     *
     * @param subscription the properties (Property).
     */
    public void onPropertiesReceived(Set subscription);
    
    /**
     * Triggered when the request could not be made (no connection to the addon service).
     */
    public void onFailed();
}

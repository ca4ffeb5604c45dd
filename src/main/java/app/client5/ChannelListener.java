package app.client5;

import java.util.Set;

/**
 * A listener interface for channel notifications.
 *
 */
public interface ChannelListener
{
    /**
     * Triggered when the members change.
     *
     * @param subscription the subscription.
     */
    public void onPropertiesReceived(Set subscription);
    
    /**
     * Triggered when the channel is closed.
     */
    public void onFailed();
}

package app.client5;

import java.util.Set;

/**
 * A listener interface for notifying clients of events.
 *
 */
public interface ClientListener
{
    /**
     * Triggered by channel additions and removals.
     * 
     * @param added channels to add.
     * @param removed channels to remove.
     */
    public void onChannelsChanged(Set added, Set removed);

    /**
     * Triggered for the Channel Listener.
     * 
     * @param channelEvent the channel listener.
     */
    public void onChannelEvent(ChannelListener channelEvent);
    
    /**
     * Triggered by errors that occur with the client registrations.
     * 
     * @param item the named item.
     * @param caller ChannelObserver
     */
    public void onClientError(NamedItem item, ChannelObserver caller);

    /**
     * Triggered by the clientReady event. 
     */
    public void onClientReady();
}

package app.channel;

import java.util.Set;

/**
 * Defines an interface for handling a channel subscription.
 *
 */
public interface ChannelHandle
{
    /**
     * Get all the subscribers
     * @return Set of the members
     */
    Set getMembers();

    /**
     * Add a member to the channel subscription.
     *
     * @param account the member's account.
     * @param server the member's server.
     * @param listener the member listener.
     */
    void joinChannel(Identifiable account, String server, ChannelEventListener listener);

    /**
     * Send data to a group member subscription.
     *
     * @param account sender id.
     * @param payload data.
     */
    void sendMessage(Identifiable account, Payload payload);

    /**
     * Close the handle.
     */
    void close();
}

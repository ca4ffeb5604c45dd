/*
 * Callbacks for a channel's lifecycle: joined, error, left, and each incoming message with its
 * sender.
 */
package app.channel;

public interface ChannelEventListener 
{
    void onChannelJoined(ApplicationListener applicationListener);

    void onError(ChannelCreateError error);

    void onLeft(ChannelLeaveReason reason);

    void onMessage(String sender, Payload payload);
}

package app.channel;

/**
 * Per-member channel events: application change, create failure, leave, and payloads tagged with
 * the sender name.
 */
public interface ChannelEventListener 
{
    void onApplicationChanged(ApplicationListener applicationListener);

    void onCreateError(ChannelCreateError error);

    void onLeave(ChannelLeaveReason reason);

    void onPayload(String sender, Payload payload);
}

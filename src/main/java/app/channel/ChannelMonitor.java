package app.channel;

/**
 * Defines an interface for supporting a channel subscription.
 *
 */
public interface ChannelMonitor
{
    /**
     * Receives the channel handle, service errors and their recovery, and single-recipient
     * payloads.
     */
    void onConnected(ChannelHandle handle);

    void notifyConnectFailed(ServiceError error);

    void notifyDisconnected(ServiceError error);

    /**
     * A single payload to one recipient.
     *
     * @param receiver  id of receiver.
     * @param payload   the data payload.
     */
    void onServiceMessage(Identifiable receiver, Payload payload);
}

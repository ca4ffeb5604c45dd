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
    void onChannelHandle(ChannelHandle handle);

    void onServiceError(ServiceError error);

    void onServiceRecovered(ServiceError error);

    /**
     * A single payload to one recipient.
     *
     * @param receiver  id of receiver.
     * @param payload   the data payload.
     */
    void onPayload(Identifiable receiver, Payload payload);
}

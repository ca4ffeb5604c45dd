/*
 * A channel join waiting for its outcome; it holds the caller's listener until the node confirms
 * or an error or timeout fails it.
 */
package addon;

import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;

final class PendingJoin implements PendingRequest {

    private final String channelName;

    private final ChannelEventListener listener;

    PendingJoin(String aChannelName, ChannelEventListener aListener) {
        channelName = aChannelName;
        listener = aListener;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * The handle gets the listener first, which sets its channel field, so the subscription can
     * already send when onChannelJoined runs.
     */
    public ChannelEventListener complete(JoinListener aHandle) {
        aHandle.onJoined(listener);
        listener.onChannelJoined(aHandle);
        return listener;
    }

    public void fail(ChannelCreateError aReason) {
        listener.onError(aReason);
    }
}

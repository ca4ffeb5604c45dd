/*
 * Contract for a join awaiting its outcome: keyed by channel name and ended by exactly one of
 * complete or fail.
 */
package addon;

import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;

interface PendingRequest {
    String getChannelName();

    ChannelEventListener complete(JoinListener aHandle);

    void fail(ChannelCreateError aReason);
}

/*
 * Keeps one buffered channel per channel id and hands it out as the session for that id. The first
 * request for an id builds a ChatChannel wrapped in a BufferedChannel with the configured history
 * size. Later requests for an equal id get the same instance. The channel removes itself through
 * ChannelRemover when it leaves, so a later request builds a fresh one.
 */
package chat;

import app.chat3.ChatClient;
import app.connection.ConnectionFactory;
import app.connection.SessionListener;
import app.connection.TokenSupplier;
import java.util.HashMap;
import java.util.Map;
import net.quataza.DelayPolicy;
import util.log.Logger2;
import util.time.Scheduler;

public class ChannelManager implements ConnectionFactory {
    /**
     * Keyed by channel id with BufferedChannel values; lookup relies on the id's equals and
     * hashCode.
     */
    private final Map channels;
    private final ChatClient client;
    private final Scheduler scheduler;
    private final DelayPolicy backoff;
    private final Logger2 logger;
    private final int maxHistory;

    public ChannelManager(ChatClient client, Scheduler scheduler, DelayPolicy backoff, Logger2 logger, int maxHistory) {
        assert client != null;
        assert scheduler != null;
        assert logger != null;
        assert backoff != null;
        assert maxHistory >= 0;

        this.backoff = backoff;
        channels = new HashMap();
        this.client = client;
        this.scheduler = scheduler;
        this.logger = logger;
        this.maxHistory = maxHistory;
    }

    public SessionListener createSession(TokenSupplier channelId) {
        assert channelId != null;

        if (!channels.containsKey(channelId)) {
            BufferedChannel bufferedChannel = new BufferedChannel(new ChatChannel(channelId, client, new ChannelRemover(this), backoff, scheduler, logger, new DefaultReasonMapper()), maxHistory);
            channels.put(channelId, bufferedChannel);
            logger.logDebug(this, "Channel: " + channelId + " created. Present chat channels: " + channels.keySet());
        }

        return (SessionListener) channels.get(channelId);
    }

    void removeChannel(TokenSupplier channelId) {
        assert channelId != null;
        // Only registered ids may be removed; with assertions enabled, a second removal of the
        // same id fails here.
        assert channels.containsKey(channelId);
        channels.remove(channelId);
        logger.logDebug(this, "Channel: " + channelId + " removed. Present chat channels: " + channels.keySet());
    }
}

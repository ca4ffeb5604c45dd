/*
 * Client-side handle for one joined channel, created by AddonManager.sendMessage. It registers for
 * status events, receives the caller's listener through onJoined, and queues sends and leaves on
 * the executor. A non-null channel means joined; every exit path checks and then clears it, so a
 * second exit finds null and does nothing.
 */
package addon;

import app.channel.ChannelEventListener;
import app.channel.ChannelKey;
import app.channel.ChannelLeaveReason;
import app.channel.Identifiable;
import app.channel.Payload;
import app.executor2.Executor2;
import app.logging.LogManager;
import app.logging.Logger2;
import com.melvanix.gfp.client.Acknowledgement;
import connection2.ListenerRegistry;
import connection2.StatusListener;

final class ChannelSubscription implements JoinListener, StatusListener {

    final ChannelKey addon;

    final Acknowledgement node;

    final Identifiable service;

    final String channelName;

    final ListenerRegistry registry;

    final AddonManager manager;

    private final Executor2 taskExecutor;

    /**
     * Set by onJoined, cleared by LeaveChannelTask, onEvent or onClosed; SendMessageTask and
     * LeaveChannelTask check it before acting.
     */
    ChannelEventListener channel;

    final Logger2 log = LogManager.getLogger(ChannelSubscription.class);

    ChannelSubscription(ChannelKey aAddon, Acknowledgement aNode, Identifiable aService, String aChannelName,
            ListenerRegistry aRegistry, AddonManager aManager, Executor2 aExecutor) {
        addon = aAddon;
        node = aNode;
        service = aService;
        channelName = aChannelName;
        registry = aRegistry;
        manager = aManager;
        taskExecutor = aExecutor;
        // Registration happens in the constructor, before onJoined; status events in between are
        // ignored because channel is still null.
        registry.addStatusListener(this);
    }

    public void sendMessage(Payload aMessage) {
        taskExecutor.execute(new SendMessageTask(this, aMessage));
    }

    public void leave() {
        taskExecutor.execute(new LeaveChannelTask(this));
    }

    public void onJoined(ChannelEventListener aChannelListener) {
        log.info("Connected to channel '" + channelName + "' on node " + node.getName());
        channel = aChannelListener;
    }

    /**
     * Only the loss of the node hosting this channel ends it; losses of other nodes are ignored.
     */
    public void onEvent(Acknowledgement aNode) {
        if (channel != null) {
            if (node.equals(aNode)) {
                log.info("Channel '" + channelName + "' on node " + node.getName() + " got nodeUnreachable.");
                manager.deregisterChannel(service, channelName);
                channel.onLeft(ChannelLeaveReason.SERVER_CONNECTION_LOST);
                channel = null;
                registry.removeStatusListener(this);
            }
        }
    }

    public void onClosed() {
        if (channel != null) {
            log.info("Channel '" + channelName + "' on node " + node.getName() + " got serviceUnreachable.");
            manager.deregisterChannel(service, channelName);
            channel.onLeft(ChannelLeaveReason.SERVER_CONNECTION_LOST);
            channel = null;
            registry.removeStatusListener(this);
        }
    }
}

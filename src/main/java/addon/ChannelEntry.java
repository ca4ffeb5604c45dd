/*
 * Fixed record, held in AddonManager.channels, for one joined channel. It keeps the listener for
 * incoming data, the subscription used to leave, the hosting node compared on master-node loss,
 * and the status listener that is closed then.
 */
package addon;

import app.channel.ApplicationListener;
import app.channel.ChannelEventListener;
import com.melvanix.gfp.client.Acknowledgement;
import connection2.StatusListener;

final class ChannelEntry {

    private final ApplicationListener subscription;

    private final ChannelEventListener joinListener;

    private final Acknowledgement node;

    private final StatusListener subscriber;

    /**
     * AddonManager passes the same ChannelSubscription as both aSubscription and aSubscriber.
     */
    ChannelEntry(ChannelEventListener aJoinListener, ApplicationListener aSubscription,
            Acknowledgement aNode, StatusListener aSubscriber) {
        joinListener = aJoinListener;
        subscription = aSubscription;
        node = aNode;
        subscriber = aSubscriber;
    }

    ApplicationListener getSubscription() {
        return subscription;
    }

    ChannelEventListener getJoinListener() {
        return joinListener;
    }

    Acknowledgement getNode() {
        return node;
    }

    StatusListener getSubscriber() {
        return subscriber;
    }
}

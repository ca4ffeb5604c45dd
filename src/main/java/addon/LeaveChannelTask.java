/*
 * Carries out a leave the client asked for, on the executor: deregister the channel, notify the
 * hosting node, report CLIENT_REQUEST and clear channel. If channel is already null, it only logs.
 */
package addon;

import app.channel.ChannelLeaveReason;
import app.message2.LeaveChannelNotification;
import app.message2.LeaveChannelNotificationImpl;

class LeaveChannelTask implements Runnable {

    final ChannelSubscription subscription;

    LeaveChannelTask(ChannelSubscription aSubscription) {
        subscription = aSubscription;
    }

    public void run() {
        if (subscription.channel != null) {
            subscription.log.info("Leaving channel '" + subscription.channelName + "' on node " +
                subscription.node.getName() + " ...");
            // Deregistering first means data arriving after this point is rejected by sendData
            // instead of reaching a channel being left.
            subscription.manager.deregisterChannel(subscription.service, subscription.channelName);
            LeaveChannelNotification notification = new LeaveChannelNotificationImpl();
            notification.setName(subscription.addon.getKey());
            notification.setChannel(subscription.channelName);
            notification.setCode(subscription.service.getId());
            subscription.registry.dispatch(subscription.node, notification);
            subscription.channel.onLeft(ChannelLeaveReason.CLIENT_REQUEST);
            // Once channel is cleared, queued SendMessageTasks drop their messages and a second
            // leave only logs.
            subscription.channel = null;
        } else {
            subscription.log.info("Channel '" + subscription.channelName + "' already left. Unable to leave again.");
        }
    }
}

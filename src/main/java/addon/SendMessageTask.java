/*
 * Sends one outgoing channel message on the executor. The payload is wrapped in an
 * IncomingChannelMessage with the addon key, channel name and service id, and dispatched to the
 * channel's node.
 */
package addon;

import app.channel.Payload;
import app.message2.IncomingChannelMessage;
import app.message2.IncomingChannelMessageImpl;

class SendMessageTask implements Runnable {

    final Payload message;

    final ChannelSubscription subscription;

    SendMessageTask(ChannelSubscription aSubscription, Payload aMessage) {
        subscription = aSubscription;
        message = aMessage;
    }

    public void run() {
        // A message queued before a leave but run after it is dropped with a log, because
        // LeaveChannelTask has cleared channel.
        if (subscription.channel != null) {
            IncomingChannelMessage envelope = new IncomingChannelMessageImpl();
            envelope.setName(subscription.addon.getKey());
            envelope.setChannel(subscription.channelName);
            envelope.setCode(subscription.service.getId());
            envelope.setPayload(message.getData());
            subscription.registry.dispatch(subscription.node, envelope);
        } else {
            subscription.log.info("Channel '" + subscription.channelName + "' has been left. Will not send message.");
        }
    }
}

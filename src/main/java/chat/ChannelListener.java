/*
 * Receives client callbacks for one join request and turns them into effects on the channel. User
 * and channel texts become ChatMessage objects that are broadcast to every connection through the
 * channel's multicast listener. Join results and disconnects are fed to the channel's state
 * machine, and the disconnect reason goes through the dispatcher so actions can read it.
 */
package chat;

import app.chat3.ChannelInfo;
import app.chat3.ChatCallback;
import app.chat3.ChatClientListener;
import app.chat3.ChatCredentials;
import app.chat3.ChatJoinError;
import app.chat3.DisconnectReason;
import app.connection.Connection;
import app.connection.ConnectionInfo;

class ChannelListener implements ChatClientListener {
    private final MessageFactory converter;
    final ChatChannel channel;

    ChannelListener(ChatChannel channel) {
        this.channel = channel;
        this.converter = new MessageFactory();
    }

    public void onUserEvent(ChatCredentials info) {
        Connection listeners = channel.listeners;
        // A user name starting with "^" produces an operator message.
        ConnectionInfo message = converter.createMessage(info.getUserName(), info.getText());
        listeners.connect(message);
    }

    public void onChannelEvent(ChannelInfo info) {
        Connection listeners = channel.listeners;
        ConnectionInfo message = converter.createSystemMessage(info.getText());
        listeners.connect(message);
    }

    public void onCallbackEvent(ChatCallback callback) {
        channel.logger.logDebug(channel, "channel joined: " + channel.channelId);
        // Stored before the event so that finishJoin closes this callback, and so text passed to
        // the channel's onMessage reaches it.
        channel.joinListener = callback;
        channel.stateMachine.handleEvent(ChannelEvent.JOINED_CALLBACK);
    }

    public void onJoinError(ChatJoinError error) {
        channel.logger.logDebug(channel, "joined failed: " + error + " channel: " + channel.channelId);
        channel.stateMachine.handleEvent(ChannelEvent.JOINED_FAILED_CALLBACK);
    }

    public void onDisconnect(DisconnectReason reason) {
        channel.logger.logDebug(channel, "channel left: " + reason + " channel: " + channel.channelId);

        /*
         * Reconnect if the connection was lost, but not if the channel was left for any other reason.
         */

        if (reason.equals(DisconnectReason.CONNECTION_LOST)) {
            // From JOINED a lost connection leads to a scheduled reconnect; any other reason is
            // handled as a completed leave.
            channel.dispatcher.dispatch(ChannelEvent.CONNECTION_LOST_CALLBACK, reason);
        } else {
            channel.dispatcher.dispatch(ChannelEvent.LEFT_CALLBACK, reason);
        }
    }
}

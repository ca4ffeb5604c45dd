/*
 * On a lost connection: drops the join callback, fails every connection, then schedules a retry or
 * gives up.
 */
package chat;

import fsm.Action;

class ConnectionLostAction implements Action {
    final ChatChannel channel;

    ConnectionLostAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.resetJoinListener();
        channel.onChannelUnavailable();
        channel.scheduleReconnect();
    }
}

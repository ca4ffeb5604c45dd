/*
 * After a failed join, schedules the next retry or gives up through the delay policy.
 */
package chat;

import fsm.Action;

class JoinFailedAction implements Action {
    final ChatChannel channel;

    JoinFailedAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.scheduleReconnect();
    }
}

/*
 * Ends a leave while waiting to retry: cancels the pending retry, resets the attempt count and
 * removes the channel.
 */
package chat;

import fsm.Action;

class LeaveCompleteAction implements Action {
    final ChatChannel channel;

    LeaveCompleteAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.cancelReconnect();
        channel.resetRetryCount();
        channel.notifyRemoval();
    }
}

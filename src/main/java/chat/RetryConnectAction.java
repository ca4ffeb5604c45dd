/*
 * Retry fired by the scheduler: counts the attempt before asking the client to join again.
 */
package chat;

import fsm.Action;

class RetryConnectAction implements Action {
    final ChatChannel channel;

    RetryConnectAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.incrementRetryCount();
        channel.requestJoin();
    }
}

/*
 * On a successful join, resets the retry count and closes every connection to signal success.
 */
package chat;

import fsm.Action;

class JoinedCallbackAction implements Action {
    final ChatChannel channel;

    JoinedCallbackAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.resetRetryCount();
        channel.notifyConnected();
    }
}

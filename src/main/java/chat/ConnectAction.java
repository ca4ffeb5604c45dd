/*
 * Action that issues a fresh client join request for its channel.
 */
package chat;

import fsm.Action;

class ConnectAction implements Action {
    final ChatChannel channel;

    ConnectAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.requestJoin();
    }
}

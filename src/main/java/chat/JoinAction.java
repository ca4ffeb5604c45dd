/*
 * Action for a first join request: asks the client to join the channel.
 */
package chat;

import fsm.Action;

class JoinAction implements Action {
    final ChatChannel channel;

    JoinAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.requestJoin();
    }
}

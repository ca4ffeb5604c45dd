/*
 * Action for a join request while joined: closes only the requesting connection to report the
 * channel available.
 */
package chat;

import fsm.Action;

class AlreadyJoinedAction implements Action {
    final ChatChannel channel;

    AlreadyJoinedAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.onChannelAvailable();
    }
}

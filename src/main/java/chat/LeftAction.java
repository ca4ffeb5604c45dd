/*
 * Once the client reports the leave, removes the channel from its manager.
 */
package chat;

import fsm.Action;

class LeftAction implements Action {
    final ChatChannel channel;

    LeftAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.notifyRemoval();
    }
}

/*
 * Starts leaving a joined channel by closing and dropping its join callback.
 */
package chat;

import fsm.Action;

class LeaveAction implements Action {
    final ChatChannel channel;

    LeaveAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.finishJoin();
    }
}

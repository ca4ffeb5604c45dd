/*
 * A join that fails while leaving only closes and drops the join callback.
 */
package chat;

import fsm.Action;

class LeaveFailedAction implements Action {
    final ChatChannel channel;

    LeaveFailedAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.finishJoin();
    }
}

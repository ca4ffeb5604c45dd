/*
 * A join that succeeds while leaving has its new callback closed at once.
 */
package chat;

import fsm.Action;

class LeavingJoinedAction implements Action {
    final ChatChannel channel;

    LeavingJoinedAction(ChatChannel channel) {
        this.channel = channel;
    }

    public void execute() {
        channel.finishJoin();
    }
}

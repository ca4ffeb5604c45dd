/*
 * Transition action that delivers the queued events when the controller first switches from
 * queueing to forwarding.
 */
package app.autoaction;

import fsm.Action;

class FlushCallback implements Action {
    final private ActionQueue queue;
    final AutoActionController owner;

    public FlushCallback(AutoActionController owner, ActionQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void execute() {
        queue.flush();
    }
}

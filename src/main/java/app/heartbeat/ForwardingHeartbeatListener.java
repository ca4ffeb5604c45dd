/*
 * State machine action that acknowledges a heartbeat through the machine's controller each time it
 * executes.
 */
package app.heartbeat;

import fsm.Action;

class ForwardingHeartbeatListener implements Action {
	final HeartBeatStateMachine target;

	ForwardingHeartbeatListener(HeartBeatStateMachine target) {
		this.target = target;
	}

	public void execute() {
		this.target.controller.acknowledgeHeartBeat();
	}
}

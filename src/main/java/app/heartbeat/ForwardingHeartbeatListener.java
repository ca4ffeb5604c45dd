package app.heartbeat;

import fsm.StateCallback;

class ForwardingHeartbeatListener implements StateCallback {
	final HeartBeatStateMachine target;

	ForwardingHeartbeatListener(HeartBeatStateMachine target) {
		this.target = target;
	}

	/**
	 * Every state machine trigger acknowledges the heartbeat through the target's controller.
	 */
	public void onTrigger() {
		this.target.controller.acknowledgeHeartBeat();
	}
}

/*
 * When retries run out while CONNECTING, reports onDismiss to listeners as the state falls back to
 * DISCONNECTED.
 */
package connection;

import fsm.Action;

class ConnectingRetryLimitAction implements Action {
	final ConnectionController manager;

	ConnectingRetryLimitAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyRetryLimitReached();
	}
}

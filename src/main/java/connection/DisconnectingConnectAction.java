/*
 * When a subscriber connects during DISCONNECTING, posts a new Sequence request and returns to
 * CONNECTING.
 */
package connection;

import fsm.Action;

class DisconnectingConnectAction implements Action {
	final ConnectionController manager;

	DisconnectingConnectAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendConnectRequest();
	}
}

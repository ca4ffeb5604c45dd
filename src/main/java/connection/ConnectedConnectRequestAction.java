/*
 * On CONNECT_REQUEST while CONNECTED, calls onOpen only on the subscriber currently being
 * connected.
 */
package connection;

import fsm.Action;

class ConnectedConnectRequestAction implements Action {
	final ConnectionController manager;

	ConnectedConnectRequestAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyConnectAttempt();
	}
}

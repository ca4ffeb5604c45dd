/*
 * On CONNECT_REQUEST in CONNECTED_WITH_DATA, gives only the joining subscriber onOpen then
 * onRefresh, so it catches up with the others.
 */
package connection;

import fsm.Action;

class ConnectedWithDataConnectAction implements Action {
	final ConnectionController manager;

	ConnectedWithDataConnectAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyConnectAttempt();
        this.manager.notifyTourInfo();
	}
}

/*
 * On DISPOSE_REQUEST in CONNECTED_WITH_DATA, posts the Cap message first, then closes listeners
 * and removes the controller.
 */
package connection;

import fsm.Action;

class ConnectedWithDataDisposeAction implements Action {
	final ConnectionController manager;

	ConnectedWithDataDisposeAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
		this.manager.disposeConnection();
	}
}

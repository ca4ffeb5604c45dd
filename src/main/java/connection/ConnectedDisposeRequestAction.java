/*
 * On DISPOSE_REQUEST while CONNECTED, posts the Cap message first, then closes listeners and
 * removes the controller.
 */
package connection;

import fsm.Action;

class ConnectedDisposeRequestAction implements Action {
	final ConnectionController manager;

	ConnectedDisposeRequestAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
		this.manager.disposeConnection();
	}
}

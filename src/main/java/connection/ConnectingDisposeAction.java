/*
 * On DISPOSE_REQUEST while CONNECTING, posts the Cap message, then closes listeners and removes
 * the controller.
 */
package connection;

import fsm.Action;

class ConnectingDisposeAction implements Action {
	final ConnectionController manager;

	ConnectingDisposeAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
		this.manager.disposeConnection();
	}
}

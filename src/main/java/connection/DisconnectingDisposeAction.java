/*
 * On DISPOSE_REQUEST in DISCONNECTING, closes listeners and removes the controller without posting
 * another Cap.
 */
package connection;

import fsm.Action;

class DisconnectingDisposeAction implements Action {
	final ConnectionController manager;

	DisconnectingDisposeAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.disposeConnection();
	}
}

/*
 * On DISPOSE_REQUEST from DISCONNECTED, closes listeners and removes the controller without
 * sending anything.
 */
package connection;

import fsm.Action;

class DisposeRequestAction implements Action {
	final ConnectionController manager;

	DisposeRequestAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.disposeConnection();
	}
}

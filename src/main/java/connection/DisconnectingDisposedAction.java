/*
 * On CONNECTION_DISPOSED in DISCONNECTING, closes listeners and removes the controller from its
 * manager.
 */
package connection;

import fsm.Action;

class DisconnectingDisposedAction implements Action {
	final ConnectionController manager;

	DisconnectingDisposedAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.disposeConnection();
	}
}

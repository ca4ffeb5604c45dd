/*
 * On CONNECTION_DISPOSED in CONNECTED_WITH_DATA, closes listeners and removes the controller from
 * its manager.
 */
package connection;

import fsm.Action;

class ConnectedWithDataDisposedAction implements Action {
	final ConnectionController manager;

	ConnectedWithDataDisposedAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.disposeConnection();
	}
}

/*
 * On CONNECTION_DISPOSED from DISCONNECTED, closes listeners and removes the controller from its
 * manager.
 */
package connection;

import fsm.Action;

class ConnectionDisposedAction implements Action {
	final ConnectionController manager;

	ConnectionDisposedAction(ConnectionController manager) {
		this.manager = manager;
	}
	
	public void execute() {
		this.manager.disposeConnection();
	}
}

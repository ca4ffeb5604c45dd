/*
 * On CONNECTION_DISPOSED while CONNECTED, closes listeners and removes the controller from its
 * manager.
 */
package connection;

import fsm.Action;

class ConnectedDisposeAction implements Action {
	final ConnectionController manager;

	ConnectedDisposeAction(ConnectionController manager) {
		this.manager = manager;
	}
	
	public void execute() {
		this.manager.disposeConnection();
	}
}

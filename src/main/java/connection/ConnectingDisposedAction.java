/*
 * On CONNECTION_DISPOSED while CONNECTING, closes listeners and removes the controller from its
 * manager.
 */
package connection;

import fsm.Action;

class ConnectingDisposedAction implements Action {
	final ConnectionController manager;

	ConnectingDisposedAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.disposeConnection();
	}

}

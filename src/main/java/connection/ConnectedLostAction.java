/*
 * On CONNECTION_LOST while CONNECTED, reports onSelect to listeners as the state returns to
 * CONNECTING.
 */
package connection;

import fsm.Action;

class ConnectedLostAction implements Action {
	final ConnectionController manager;

	ConnectedLostAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyConnectionLost();
	}
}

/*
 * On CONNECTION_LOST in CONNECTED_WITH_DATA, reports onSelect to listeners as the state returns to
 * CONNECTING.
 */
package connection;

import fsm.Action;

class ConnectedWithDataLostAction implements Action {
	final ConnectionController manager;

	ConnectedWithDataLostAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyConnectionLost();
	}
}

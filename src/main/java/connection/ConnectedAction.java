/*
 * On CONNECTION_ESTABLISHED from DISCONNECTED, tells every listener onOpen as the connection
 * becomes CONNECTED.
 */
package connection;

import fsm.Action;

class ConnectedAction implements Action {
	final ConnectionController manager;

	ConnectedAction(ConnectionController manager) {
		this.manager = manager;
	}
	
	public void execute() {
		this.manager.notifyConnected();
	}
}

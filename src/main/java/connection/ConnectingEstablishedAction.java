/*
 * On CONNECTION_ESTABLISHED while CONNECTING, tells every listener onOpen as the state becomes
 * CONNECTED.
 */
package connection;

import fsm.Action;

class ConnectingEstablishedAction implements Action {
	final ConnectionController manager;

	ConnectingEstablishedAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.notifyConnected();
	}

}

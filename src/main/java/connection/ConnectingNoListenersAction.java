/*
 * When the last listener leaves during CONNECTING, posts the Cap message on entering
 * DISCONNECTING.
 */
package connection;

import fsm.Action;

class ConnectingNoListenersAction implements Action {
	final ConnectionController manager;

	ConnectingNoListenersAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
	}
}

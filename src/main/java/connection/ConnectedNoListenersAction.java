/*
 * When the last listener leaves a CONNECTED session, posts the Cap message on entering
 * DISCONNECTING.
 */
package connection;

import fsm.Action;

class ConnectedNoListenersAction implements Action {
	final ConnectionController manager;

	ConnectedNoListenersAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
	}
}

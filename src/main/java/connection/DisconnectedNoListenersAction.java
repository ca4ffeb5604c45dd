/*
 * When the last listener leaves a DISCONNECTED session, posts the Cap message on entering
 * DISCONNECTING.
 */
package connection;

import fsm.Action;

class DisconnectedNoListenersAction implements Action {
	final ConnectionController manager;

	DisconnectedNoListenersAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
	}
}

/*
 * When the last listener leaves a CONNECTED_WITH_DATA session, posts the Cap message on entering
 * DISCONNECTING.
 */
package connection;

import fsm.Action;

class ConnectedWithDataNoListenersAction implements Action {
	final ConnectionController manager;

	ConnectedWithDataNoListenersAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendTourInfoRequest();
	}
}

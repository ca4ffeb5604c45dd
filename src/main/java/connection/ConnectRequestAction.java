/*
 * On CONNECT_REQUEST from DISCONNECTED, posts the controller's Sequence connect request while
 * moving to CONNECTING.
 */
package connection;

import fsm.Action;

class ConnectRequestAction implements Action {
	final ConnectionController manager;

	ConnectRequestAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendConnectRequest();
	}

}

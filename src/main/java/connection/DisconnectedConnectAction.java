/*
 * On RECONNECT_REQUEST from DISCONNECTED, posts a RefreshEvent handshake while moving to
 * CONNECTING.
 */
package connection;

import fsm.Action;

class DisconnectedConnectAction implements Action {
	final ConnectionController manager;

	DisconnectedConnectAction(ConnectionController manager) {
		this.manager = manager;
	}

	public void execute() {
		this.manager.sendHandshake();
	}
}

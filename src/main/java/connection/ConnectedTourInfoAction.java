/*
 * On TOURINFO_RECEIVED while CONNECTED, sends onRefresh to listeners as the state becomes
 * CONNECTED_WITH_DATA.
 */
package connection;

import fsm.Action;

class ConnectedTourInfoAction implements Action {
	final ConnectionController manager;

	ConnectedTourInfoAction(ConnectionController manager) {
		this.manager = manager;
	}
	
	public void execute() {
		this.manager.notifyTourInfoReceived();
	}
	
}

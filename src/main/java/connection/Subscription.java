/*
 * Ties one ViewListener to a connection. Construction subscribes the listener first, so connect
 * actions that notify the whole list include it, and then sends CONNECT_REQUEST with it as the
 * connecting listener. activate asks for a reconnect, and deactivate unsubscribes, which can raise
 * NO_LISTENERS.
 */
package connection;

import app.callback.Activatable;
import app.callback.ViewListener;

class Subscription implements Activatable {
	private final ConnectionController connection;
	private final ViewListener listener;

	Subscription(ConnectionController aConnection, ViewListener aListener) {
		this.connection = aConnection;
		this.listener = aListener;
		this.connection.subscribeListener(aListener);
		this.connection.connectWith(this.listener);
	}

	public void activate() {
		this.connection.requestReconnect();
	}

	public void deactivate() {
		this.connection.unsubscribeListener(this.listener);
		this.connection.onUnsubscribed();
	}

}

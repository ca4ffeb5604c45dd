/*
 * Bridges one SocketConnection to a net.evdavel.ConnectionListener, tagging every event with the
 * attachment given to ConnectionManager.open. It also keeps the manager's attachment-to-connection
 * map up to date.
 */
package net.melroro;

import com.melvanix.gfp.client.ErrorCode;

import java.io.IOException;

class ConnectionCallback implements ConnectionListener {

	final ConnectionManager manager;
	final Object attachment;
	final net.evdavel.ConnectionListener listener;

	ConnectionCallback(ConnectionManager owner, Object att,
			net.evdavel.ConnectionListener listener) {
		this.manager = owner;
		this.attachment = att;
		this.listener = listener;
	}

	public void onMessage(byte[] data) {
		this.listener.onMessage(this.attachment, data);
	}

	/**
	 * A failed connect never reached the map, so nothing is removed.
	 */
	public void onConnectFailed(IOException exc) {
		this.manager.logger.error("Connection failed!", exc);
		this.listener.onFailed(this.attachment, exc);
	}

	public void onConnected(SocketConnection connection) {
		synchronized (this.manager.connections) {
			// Registered only on success, so send and close find nothing before this point.
			// Reusing an attachment replaces the earlier entry.
			this.manager.connections.put(this.attachment, connection);
		}
		this.listener.onOpened(this.attachment);
	}

	public void onConnectionLost() {
		// The entry is removed under the map's lock before the listener is told, so sends issued
		// after removal find no connection.
		synchronized (this.manager.connections) {
			this.manager.logger.debug("Connection lost!");
			this.manager.connections.remove(this.attachment);
		}
		this.listener.onClosed(this.attachment);
	}

	public void onConnectionClosed(ErrorCode reason) {
		synchronized (this.manager.connections) {
			this.manager.logger.debug("Connection closed!");
			this.manager.connections.remove(this.attachment);
		}
		this.listener.onDisconnected(this.attachment, reason);
	}

}

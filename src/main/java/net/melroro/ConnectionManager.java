/*
 * Implements ConnectionTransport over SocketConnection, keyed by attachment objects that the
 * caller chooses. open connects on the calling thread. ConnectionCallback adds the connection to
 * the map once connected and removes it when it is lost or closed. close and send look up
 * connections by attachment and only log when none is found.
 */
package net.melroro;

import com.melvanix.gfp.client.ErrorCode;

import logging.facade.LogManager;
import logging.facade.Logger2;

import net.evdavel.ConnectionTransport;

import java.util.HashMap;
import java.util.Map;

public class ConnectionManager implements ConnectionTransport {

	public ConnectionManager() {
		this.connections = new HashMap();
	}

	final Logger2 logger = LogManager.getLogger(ConnectionManager.class);
	/**
	 * Lookups and updates synchronize on the map itself.
	 */
	final Map connections;

	public void open(net.evdavel.ConnectionListener listener, Object att,
			String host, int port) {
		ConnectionCallback callback = new ConnectionCallback(this, att,
				listener);
		SocketConnection connection = new SocketConnection(callback);
		// Blocks until the socket, and any TLS handshake, is set up. The outcome reaches the
		// listener through the callback.
		connection.connect(host, port);
	}

	public void close(Object att, ErrorCode reason) {
		SocketConnection connection = this.getConnection(att);
		if (connection != null) {
			this.logger.debug("Closing connection, reason: "
					+ reason);
			// disconnect notifies the callback before the socket closes, and the callback removes
			// the entry and tells the listener.
			connection.disconnect(reason);
		} else {
			this.logger.debug("No connection to close:"
					+ this.connections);
		}
	}

	public void send(Object att, byte[] message) {
		SocketConnection connection = this.getConnection(att);
		if (connection != null) {
			connection.send(message);
		} else {
			this.logger.debug("Warning no connection to send message on!");
		}
	}

	private SocketConnection getConnection(Object att) {
		synchronized (this.connections) {
			return (SocketConnection) this.connections.get(att);
		}
	}
}

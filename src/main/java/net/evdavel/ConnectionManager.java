/*
 * Connects callbacks to a ConnectionTransport and turns the transport's events into tasks run by a
 * Dispatcher. connect registers the callback in openConnections and passes it to the transport as
 * the handler. Each ConnectionListener event comes back with that handler, becomes a task, and the
 * task casts the handler back to ConnectionCallback. The open and exception tasks remove the
 * callback from the set; the disconnect and close tasks report onClosed without touching it.
 * sendData and closeConnection go straight to the transport on the caller's thread.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;
import logging.facade.LogManager;
import logging.facade.Logger2;
import taskqueue.Dispatcher;

import java.util.HashSet;
import java.util.Set;

public class ConnectionManager implements ConnectionListener {
	
	final Logger2 logger;
	/**
	 * Each callback in this set makes further connect calls for that callback no-ops. connect and
	 * the tasks lock on the set itself.
	 */
	final Set openConnections;
	private ConnectionTransport transport;
	private final Dispatcher executor;
	
	public ConnectionManager(Dispatcher executor, ConnectionTransport transport) {
		
		this.logger = LogManager.getLogger(ConnectionManager.class);
		this.executor = executor;
		this.transport = transport; 
		openConnections = new HashSet();
	}
	
	public void connect(ConnectionCallback callback, String host, int port) {
		
		boolean added;
		synchronized (openConnections) {
			// add returns false for a callback already present, so a repeated connect does not
			// open a second connection.
			added = openConnections.add(callback);
		}
		if (added) {
			if (logger.isDebugEnabled()) {
				logger.debug("Opening connection to: " + host + ":" + port);
			}
			// The callback itself is the handler, so transport events come back carrying it.
			transport.open(this, callback, host, port);
		}
	}
	
	public void closeConnection(ConnectionCallback callback, ErrorCode errorCode) {
		
		openConnections.remove(callback);
		transport.close(callback, errorCode);
	}
	
	public void sendData(ConnectionCallback callback, byte[] data) {
	
		logger.debug("Sending message, size: " + data.length);
		transport.send(callback, data);
	}

	public void onFailed(final Object handler, final Exception cause) {
		
		Runnable runnable = new ConnectionExceptionTask(this, handler, cause);
		executor.submit(runnable);
	}

	public void onMessage(final Object handler, final byte[] data) {
		
		Runnable runnable = new ConnectionDataTask(this, handler, data);
		executor.submit(runnable);
	}

	public void onOpened(final Object handler) {

		// The open event is delivered by ConnectionClosedTask, which calls the callback's
		// onOpened.
		Runnable runnable = new ConnectionClosedTask(this, handler);
		executor.submit(runnable);
	}

	public void onDisconnected(final Object handler, final ErrorCode errorCode) {

		Runnable runnable = new ConnectionFailedTask(this, handler, errorCode);
		executor.submit(runnable);
	}

	public void onClosed(final Object handler) {

		// The close event is delivered by ConnectionErrorTask, which reports CONNECTION_ERROR.
		Runnable runnable = new ConnectionErrorTask(this, handler);
		executor.submit(runnable);
	}

}

/*
 * Dispatcher task for a failed connection. It removes the callback from the open set under that
 * set's lock, so a later connect with the same callback opens again. It then logs the cause at
 * debug level and calls onFailed.
 */
package net.evdavel;

class ConnectionExceptionTask implements Runnable {
	
	final Object handler;
	final Exception error;
	final ConnectionManager manager;
	
	ConnectionExceptionTask(ConnectionManager manager, Object handler, Exception error) {
		
		this.manager = manager;
		this.handler = handler;
		this.error = error;
	}
	
	public void run() {
		
		ConnectionCallback callback = (ConnectionCallback)handler;
		synchronized (manager.openConnections) {
			manager.openConnections.remove(callback);
		}
		manager.logger.debug("Connection failed: ", error);
		callback.onFailed();
	}
}

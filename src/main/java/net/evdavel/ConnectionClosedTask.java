/*
 * Dispatcher task for the transport's open event. It drops the callback from the manager's open
 * set under that set's lock, then calls the callback's onOpened.
 */
package net.evdavel;

class ConnectionClosedTask implements Runnable {
	
	final Object handler;
	final ConnectionManager manager;
	
	ConnectionClosedTask(ConnectionManager manager, Object handler) {
		
		this.manager = manager;
		this.handler = handler;
	}
	
	public void run() {
		
		ConnectionCallback callback = (ConnectionCallback)handler;
		synchronized (manager.openConnections) {
			manager.openConnections.remove(callback);
		}
		callback.onOpened();
	}
}

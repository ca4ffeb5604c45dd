/*
 * Dispatcher task that passes received bytes to the callback's onReceived. The handler must be the
 * ConnectionCallback given to connect, or the cast throws.
 */
package net.evdavel;

class ConnectionDataTask implements Runnable {
	
	final Object handler;
	final byte[] data;
	final ConnectionManager manager;
	
	ConnectionDataTask(ConnectionManager manager, Object handler, byte[] data) {
		
		this.manager = manager;
		this.handler = handler;
		this.data = data;
	}
	
	public void run() {
		
		ConnectionCallback callback = (ConnectionCallback)handler;
		callback.onReceived(data);
	}
}

/*
 * Dispatcher task for a transport disconnect. It forwards the transport's reason to the callback's
 * onClosed without touching the manager's open set.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;

class ConnectionFailedTask implements Runnable {
	
	final Object handler;
	final ErrorCode reason;
	final ConnectionManager manager;
	
	ConnectionFailedTask(ConnectionManager manager, Object handler, ErrorCode reason) {
		
		this.manager = manager;
		this.handler = handler;
		this.reason = reason;
	}
	
	public void run() {
		
		ConnectionCallback callback = (ConnectionCallback)handler;
		callback.onClosed(reason);
	}
}

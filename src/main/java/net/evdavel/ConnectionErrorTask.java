/*
 * Dispatcher task for the transport's closed event, reported to the callback as onClosed with
 * CONNECTION_ERROR. Unlike ConnectionClosedTask and ConnectionExceptionTask, it leaves the open
 * set untouched.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;

class ConnectionErrorTask implements Runnable {
	
	final Object handler;
	final ConnectionManager manager;
	
	ConnectionErrorTask(ConnectionManager manager, Object handler) {
		
		this.manager = manager;
		this.handler = handler;
	}
	
	public void run() {
		
		ConnectionCallback callback = (ConnectionCallback)handler;
		callback.onClosed(ErrorCode.CONNECTION_ERROR);
	}
}

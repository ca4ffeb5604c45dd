/*
 * Lower-level connection layer. open reports events to the given listener tagged with the handler,
 * and close and send identify the connection by that same handler.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;

public interface ConnectionTransport {

	public void open(ConnectionListener listener, Object handler, String host, int port);
	
	public void close(Object handler, ErrorCode reason);
	
	public void send(Object handler, byte[] data);

}

/*
 * Events a ConnectionTransport reports back, each tagged with the handler object that was passed
 * to open, so the receiver can tell which connection it concerns.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;

public interface ConnectionListener {

	public void onMessage(Object handler, byte[] data);
	
	public void onOpened(Object handler);
	
	public void onFailed(Object handler, Exception cause);

	public void onClosed(Object handler);
	
	public void onDisconnected(Object handler, ErrorCode reason);

}

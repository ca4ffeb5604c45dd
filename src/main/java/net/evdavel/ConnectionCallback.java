/*
 * Events a connection owner receives, delivered through the tasks that ConnectionManager submits
 * to its dispatcher.
 */
package net.evdavel;

import com.melvanix.gfp.client.ErrorCode;

public interface ConnectionCallback {
	
	public void onOpened();
	
	public void onFailed();
	
	public void onClosed(ErrorCode errorCode);
	
	public void onReceived(byte[] data);
}

/*
 * Events a SocketConnection reports to its owner, from connecting through messages to loss or
 * close.
 */
package net.melroro;

import com.melvanix.gfp.client.ErrorCode;

import java.io.IOException;

interface ConnectionListener {

	void onConnectFailed(IOException exc);

	void onConnected(SocketConnection connection);

	void onConnectionLost();

	void onConnectionClosed(ErrorCode reason);

	void onMessage(byte[] data);

}

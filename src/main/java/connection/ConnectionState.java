/*
 * The six states of one connection's lifecycle; ConnectionController starts each connection in
 * DISCONNECTED.
 */
package connection;

enum ConnectionState {
	DISCONNECTED,
	CONNECTING,
	CONNECTED,
	CONNECTED_WITH_DATA,
	DISCONNECTING,
	DISPOSED;
}

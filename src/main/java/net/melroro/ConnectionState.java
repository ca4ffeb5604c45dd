/*
 * Connection lifecycle: connect needs NOT_CONNECTED, and send needs CONNECTED.
 */
package net.melroro;

enum ConnectionState {
	NOT_CONNECTED, CONNECTED;
}

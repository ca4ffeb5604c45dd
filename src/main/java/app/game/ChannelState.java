/*
 * Lists the events that drive a proxy connection's state transitions.
 */
package app.game;

public enum ChannelState {
	CONNECTION_ESTABLISHED,
	CONNECTION_LOST,
	CONNECTION_FAILED,
  DISPOSED,
	FORCE_RECONNECT
}

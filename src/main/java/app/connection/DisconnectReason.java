package app.connection;

/**
 * The kind of a chat message (ConnectionInfo.getKind): sent by a player, by an
 * operator (a sender name starting with "^"), or by the system. Not to be confused with
 * app.chat3.DisconnectReason, which says why a channel was left.
 */
public enum DisconnectReason {
	NORMAL,
	OPERATOR,
	SYSTEM;
}

package app.connection;

/**
 * A chat message: who sent it, its text and its kind.
 */
public interface ConnectionInfo {

	String getUser();

	String getText();

	DisconnectReason getKind();
}

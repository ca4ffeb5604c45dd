package app.connection;

/**
 * A message the chat refused to send.
 */
public class ClientException extends Exception {

	public ClientException() {
		super();
	}

	public ClientException(String message) {
		super(message);
	}
}

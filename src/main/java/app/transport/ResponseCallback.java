package app.transport;

public interface ResponseCallback {
	/**
	 * Receives the response payload of a request sent with that callback.
	 */
	void handle(Object response);
}

package app.transport;

public interface ResponseCallback {
	/**
	 * Receives the payload the task was scheduled with when it comes due.
	 */
	void handle(Object response);
}

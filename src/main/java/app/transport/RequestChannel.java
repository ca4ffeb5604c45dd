package app.transport;

public interface RequestChannel {
	/**
	 * The returned handle is what cancel expects.
	 */
	PendingRequest send(ResponseCallback callback, long timeout, Object requestPayload);
	void cancel(PendingRequest request);
}

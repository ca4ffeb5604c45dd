/*
 * Schedules a callback with a payload after a delay; the handle cancels it.
 */
package app.transport;

public interface RequestChannel {
	PendingRequest schedule(ResponseCallback callback, long delayMillis, Object payload);
	void cancel(PendingRequest request);
}

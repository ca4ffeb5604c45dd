package app.transport;

/**
 * Handle for a request sent through a {@link RequestChannel}; used to cancel it.
 */
public interface PendingRequest {
}

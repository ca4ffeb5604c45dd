package app.transport;

/**
 * Handle for a task scheduled through a {@link RequestChannel}; used to cancel it.
 */
public interface PendingRequest {
}

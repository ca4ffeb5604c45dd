package app.session;

/**
 * A task held by a {@link SessionListener} scheduler, as returned by schedule. Passing it back
 * to cancel cancels the task.
 */
public interface TaskHandle {
}

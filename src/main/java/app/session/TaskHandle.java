package app.session;

/**
 * A task held by a {@link SessionListener} scheduler, as returned by open. Passing it back to
 * register cancels the task.
 */
public interface TaskHandle {
}

package app.session;

/**
 * What a {@link SessionListener} scheduler runs when a task comes due. The argument is the one
 * given when the task was scheduled (null for schedule).
 */
public interface TaskCallback {

	void onTimeout(Object argument);
}

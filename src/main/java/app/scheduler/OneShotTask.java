package app.scheduler;

import app.session.TaskCallback;

/**
 * A task which is executed just once.
 */
class OneShotTask extends ScheduledTask {

	/**
	 * Sets up a new instance as specified.
	 * 
	 * @param callback The entity to trigger.
	 * @param argument The argument to use.
	 * @param dueTime  The time when to trigger the object ({@link System#currentTimeMillis()}).
	 */
	public OneShotTask(TaskCallback callback, Object argument, long dueTime) {
		super(callback, argument, dueTime);
	}


	/**
	 * @return <code>false</code>
	 */
	@Override
	protected boolean isRecurring() {
		// runDueTasks drops this task after its single invocation.
		return false;
	}

}

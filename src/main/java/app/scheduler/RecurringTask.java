package app.scheduler;

import app.session.TaskCallback;

/**
 * A task which is meant to recur with a given interval.
 */
class RecurringTask extends ScheduledTask {

	/** The recurrence interval. */
	private long interval;


	/**
	 * Sets up a new instance as specified.
	 * 
	 * @param callback The entity to trigger.
	 * @param argument The argument to use.
	 * @param dueTime  The time when to trigger the object ({@link System#currentTimeMillis()}).
	 * @param interval The time between subsequent invocations, in milliseconds.
	 */
	RecurringTask(TaskCallback callback, Object argument, long dueTime, long interval) {
		super(callback, argument, dueTime);
		this.interval = interval;
	}


	/**
	 * @see app.scheduler.ScheduledTask#isRecurring()
	 */
	@Override
	protected boolean isRecurring() {
		// This makes runDueTasks requeue the task after each run, at the run's end time plus
		// getInterval().
		return true;
	}


	/**
	 * Returns the time between subsequent invocations of this task.
	 * 
	 * @return A value measured in milliseconds.
	 */
	public long getInterval() {
		// Measured from the end of the previous run, not from the previous due time.
		return this.interval;
	}

}

package app.scheduler;

import app.session.TaskCallback;
import app.session.TaskHandle;

/**
 * A task to be scheduled for execution in the future.
 */
abstract class ScheduledTask implements TaskHandle {

	/** Will be notified on execution. */
	private final TaskCallback callback;

	/** The argument being passed to the callback. */
	private final Object argument;

	/** The time when the task should be initiated. */
	private long dueTime;

	/** Tells whether this task has been cancelled. */
	private boolean cancelled;


	/**
	 * Sets up a new instance as specified.
	 * 
	 * @param callback The entity to trigger.
	 * @param argument The argument to use.
	 * @param dueTime  The time when to trigger the object ({@link System#currentTimeMillis()}).
	 */
	protected ScheduledTask(TaskCallback callback, Object argument, long dueTime) {
		this.callback = callback;
		this.argument = argument;
		this.dueTime = dueTime;
		// A new task always starts uncancelled, and nothing here resets the flag once it is set.
		cancelled = false;
	}


	/**
	 * Tells whether this task may be rescheduled.
	 * 
	 * @return <code>true</code> if this task may be rescheduled,
	 *         <code>false</code> otherwise.
	 */
	protected abstract boolean isRecurring();


	/**
	 * Causes this task to be ignored by the scheduler. Once this method has
	 * been called, the task ceases operating and will not get scheduled
	 * anymore.
	 */
	public void cancel() {
		// This only sets a flag. The task stays queued until it is removed, and when it comes due
		// it is skipped without running or being requeued.
		cancelled = true;
	}


	/**
	 * Tells whether this task has been cancelled.
	 * 
	 * @return <code>true</code> if this task has been cancelled,
	 *         <code>false</code> otherwise.
	 */
	public boolean isCancelled() {
		return cancelled;
	}


	/**
	 * Returns the callback to trigger.
	 * 
	 * @return An instance of the callback interface.
	 */
	public TaskCallback getCallback() {
		return this.callback;
	}


	/**
	 * Returns the argument to pass to the callback.
	 * 
	 * @return A call argument.
	 */
	public Object getArgument() {
		return this.argument;
	}


	/**
	 * Returns the due time of this task.
	 * 
	 * @return The time of task invocation ({@link System#currentTimeMillis()}).
	 */
	public long getDueTime() {
		return this.dueTime;
	}


	/**
	 * This method is called when the due time is assigned.
	 * 
	 * @param time The time to set.
	 */
	void setDueTime(long time) {
		// Package-private so that only the scheduler changes it. The map key must equal this
		// value, or removeTask cannot find the task.
		this.dueTime = time;
	}

}

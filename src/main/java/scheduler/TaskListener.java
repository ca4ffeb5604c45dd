package scheduler;

/**
 * Notified when a task is enqueued with a delay and when it has
 * finished successfully.
 */
public interface TaskListener {
  public void scheduleTask(Task task, int delay);
  /**
   * TaskQueue calls this only after a task succeeds, never after a failure.
   */
  public void cancelTask(Task task);
}

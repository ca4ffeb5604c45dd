package scheduler;

/** 
 * A <code>TaskQueueListener</code> will notified of the results of
 * operations performed on a <code>TaskQueue</code>.
 */
public interface TaskQueueListener {
  /** Called when the delay given for a task has passed. */
  public void onTaskStarted(Task task);

  /**
   * Called when a task has been completed. 
   *
   * @param pending The number of pending tasks in the queue.  
   */
  public void onTaskCompleted(int pending);
  /**
   * Called when a task has failed. 
   *
   * @param pending The number of pending tasks in the queue.  
   */
  public void onTaskFailed(int pending);
}

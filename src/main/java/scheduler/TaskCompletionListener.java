package scheduler;

/** 
 * A <code>TaskCompletionListener</code> will notified of the results of
 * an operation performed on a <code>Task</code>.
 */
public interface TaskCompletionListener {
  /**
   * Called when a task has by a certain nature ended.
   *
   * @param success Was the task performed successfully?
   */
  public void onFinished(boolean success);
}

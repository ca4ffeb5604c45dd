package scheduler;

/** 
 * Determines how long to wait between retries when an operation fails.
 */
public interface RetryPolicy {
  /**
   * Return the delay in seconds before the next attempt should be
   * made to re-run the operation.
   * @return The delay in seconds between attempts to re-run an
   * operation.
   */
  public long getDelaySeconds();

  /**
   *  Hint that re-running a task was completed successfully.
   */
  public void onSuccess();

  /** 
   * Hint that re-running a task has failed again. This method should
   * adjust the delay before the next run.
   */
  public void onFailure();
}

package scheduler;

public abstract class Task implements Runnable {
  private TaskCompletionListener completionListener;

  public void setCompletionListener(TaskCompletionListener listener) {
    this.completionListener = listener;
  }

  /**
   * completionListener must be set first or this throws NullPointerException; TaskQueue sets it in
   * startNext. If execute throws, onFinished is called with false and the exception propagates.
   */
  public void run() {
    boolean success = false;
    try {
      success = this.execute();
    } finally {
      this.completionListener.onFinished(success);
    }
  }
  public abstract boolean execute();
}

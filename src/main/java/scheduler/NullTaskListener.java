/*
 * No-op TaskListener that ignores schedule and cancel calls.
 */
package scheduler;

public class NullTaskListener implements TaskListener {
  public void scheduleTask(Task task, int delay) {}
  public void cancelTask(Task task) {}
}

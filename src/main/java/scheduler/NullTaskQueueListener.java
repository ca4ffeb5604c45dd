/*
 * No-op TaskQueueListener that ignores every notification.
 */
package scheduler;

class NullTaskQueueListener implements TaskQueueListener {
  public void onTaskStarted(Task task) {}
  public void onTaskCompleted(int remaining) {}
  public void onTaskFailed(int remaining) {}
}

package scheduler;

import java.util.TimerTask;

/** 
 * A simple class implementing <code>TimerTask</code>. This class will
 * call the <code>onTaskStarted()</code> method in a
 * <code>TaskQueueListener</code> when it's timer interval has timed out. 
 */
class TaskStarter extends TimerTask {
  final TimerTaskScheduler owner;
  private final Task task;

  public TaskStarter(TimerTaskScheduler owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  /**
   * Runs on the Timer's thread and only notifies; the task itself is run by TaskQueue's executor.
   */
  public void run() {
    this.owner.listener.onTaskStarted(task);
  }
}

package scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Keeps one <code>Timer</code> per scheduled task.
 */
public class TimerTaskScheduler implements TaskListener {
  private Map timers;
  final TaskQueueListener listener;

  /**
   * Construct a <code>TimerTaskScheduler</code> instance where instance
   * will call the provided listener's <code>onTaskStarted()</code>
   * method after the appropriate delay.
   */
  public TimerTaskScheduler(TaskQueueListener listener) {
    this.listener = listener;
    this.timers = new HashMap();
  }
  
  synchronized public void scheduleTask(Task task, int delay) {
    // One Timer, and so one background thread, per task; cancel in cancelTask ends it.
    Timer timer = new Timer();
    this.timers.put(task, timer);
    // Timer.schedule takes the delay in milliseconds.
    timer.schedule(new TaskStarter(this, task), delay);
  }
  
  /**
   * The task must have been scheduled first; otherwise get returns null and the cast call throws
   * NullPointerException.
   */
  synchronized public void cancelTask(Task task) {
    if (task == null) {
      throw new IllegalArgumentException("The ended task must exist.");
    }
    ((Timer) this.timers.get(task)).cancel();
    this.timers.remove(task);
  }
}

package scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The purpose of <code>TaskQueue</code> is to run queued tasks in order
 * and keep track of the final result of a task.
 */
public class TaskQueue implements TaskCompletionListener {
  /** The queue of tasks waiting to be run. */
  private Queue pending;
  /** The task this <code>TaskQueue</code> is currently running. */
  private Task current;
  private ScheduledExecutorService executor;
  private final RetryPolicy retryPolicy;

  private TaskQueueListener queueListener = new NullTaskQueueListener();
  private TaskListener taskListener = new NullTaskListener();
  /**
   * Creates a <code>TaskQueue</code> instance with a given retry policy.
   *
   * @param retryPolicy The policy that will produce delays
   * between attempts to re-run a failed task. 
   */
  public TaskQueue(ScheduledExecutorService executor, RetryPolicy retryPolicy) {
    this.executor = executor;
    this.retryPolicy = retryPolicy;
    this.pending = new ConcurrentLinkedQueue();
    this.current = null;
  }

  /**
   * Set a listener to be notified of results of tasks enqueued into
   * this <code>TaskQueue</code>.
   *
   * @see TaskQueueListener
   */
  synchronized public void setQueueListener(TaskQueueListener listener) {
    this.queueListener = listener;
  }

  synchronized public void setTaskListener(TaskListener listener) {
    this.taskListener = listener;
  }

  /** 
   * Enqueue a new task executed after delay.
   *
   * @param newTask The new task to be enqueued. This task will run
   * after all tasks previously added.
   */
  synchronized public void enqueue(Task newTask, int delay) {
    // Added before startNext so that an idle queue picks it up at once.
    this.pending.add(newTask);
    // This delay goes to the listener, not the executor; TimerTaskScheduler hands it to
    // Timer.schedule, which reads it as milliseconds.
    taskListener.scheduleTask(newTask, delay);
    this.startNext();
  }

  /**
   * Try to start the task at the head of the queue.
   * 
   * Nothing will happen if a task is currently executing or if the
   * queue is empty.
   */
  synchronized private void startNext() {
    // At most one task runs at a time; a non-null current blocks starting another.
    if ((this.current == null) && (this.pending.size() > 0)) {
      // peek, not poll: the task stays at the head until it succeeds, so a failed task is the one
      // rerun next.
      this.current = (Task)this.pending.peek();
      this.current.setCompletionListener(this);
      // Every run, including the first, waits the retry policy's current delay in seconds.
      this.executor.schedule(this.current, 
                             this.retryPolicy.getDelaySeconds(),
                             TimeUnit.SECONDS);
    }
  }

  /**
   * Callback method to be called when the currently executing task is
   * complete. This method ensures an explicit ordering of tasks.
   */
  synchronized public void onFinished(boolean success) {
    // Called from the executor thread through Task.run; synchronized with enqueue.
    if (success) {
      this.retryPolicy.onSuccess();
      this.pending.poll();
      // Uses current before it is cleared below; TimerTaskScheduler throws on a null task.
      taskListener.cancelTask(current);
      this.queueListener.onTaskCompleted(this.pending.size());
    }
    else {
      this.retryPolicy.onFailure();
      // The failed task is still queued, so this count includes it, while the success count
      // excludes the finished task.
      this.queueListener.onTaskFailed(this.pending.size());
    }
    // Clearing current lets startNext reschedule the head, the same task after a failure.
    this.current = null;
    this.startNext();
  }
}

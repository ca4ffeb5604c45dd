package app.scheduler;

import app.session.SessionListener;
import app.session.TaskCallback;
import app.session.TaskHandle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * This class implements a multimap-based scheduler.
 */
public class TaskScheduler implements SessionListener, Runnable {

	/** Maps due times to tasks. */
	private final TreeMap tasksByTime = new TreeMap();

	/**
	 * The scheduler runs until it is explicitly shut down. It creates a
	 * thread whose only job is to make various tasks get executed at given
	 * points in time.
	 */
	private boolean running = false;

	/** The name of the internal thread. */
	private final String threadName;


	/**
	 * Sets the name of the internal thread as specified.
	 * 
	 * @param threadName The name of the thread created in start().
	 */
	public TaskScheduler(String threadName) {
		this.threadName = threadName;
	}
	
	
	/**
	 * @see app.session.SessionListener#start()
	 */
	public void start() {
		// A second start while running is ignored, so only one worker thread exists at a time.
		if (!running) {
			running = true;
			Thread thread = new Thread(this, threadName);
			// A daemon thread does not keep the JVM alive when shutdown() is never called.
			thread.setDaemon(true);
			thread.start();
		}
	}


	/**
	 * @see app.session.SessionListener#shutdown()
	 */
	public void shutdown() {
		// The flag is cleared before waking the thread, so the woken thread sees it and leaves its
		// loop.
		running = false;
		synchronized (this) {
			notifyAll();
		}
	}


	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		while (running) {
			Long firstKey;
			synchronized (this) {
				// An empty map blocks the thread until enqueue or shutdown calls notifyAll.
				while (tasksByTime.isEmpty()) {
					try {
						wait();
						if (!running) {
							return;
						}
					} catch (InterruptedException e) {
						// Ignored; the loop checks its state again.
					}
				}
				// Only the key is read under the lock. The list is taken later and may be gone by
				// then.
				firstKey = (Long) tasksByTime.firstKey();
			}
			long nowMillis = System.currentTimeMillis();
			long dueTime = firstKey.longValue();
			if (nowMillis >= dueTime) {
				List dueTasks;
				synchronized (this) {
					dueTasks = (List) tasksByTime.remove(firstKey);
				}
				// removeTask may have removed the whole bucket between the two locked sections.
				if (dueTasks != null) {
					// Callbacks run outside the lock, so a callback can schedule or remove tasks
					// without blocking the thread.
					runDueTasks(dueTasks);
				}
			} else {
				synchronized (this) {
					try {
						// Sleeps until the earliest key comes due. An enqueue or removal wakes it
						// early so that it re-reads the first key.
						wait(dueTime - nowMillis);
					} catch (InterruptedException e) {
						// Ignored; the loop checks its state again.
					}
				}
			}
		}
	}


	/**
	 * @see app.session.SessionListener#schedule(TaskCallback, long)
	 */
	public synchronized TaskHandle schedule(TaskCallback callback, long delay) {
		return scheduleWithArgument(callback, delay, null);
	}


	/**
	 * @see app.session.SessionListener#scheduleWithArgument(TaskCallback, long, Object)
	 */
	public synchronized TaskHandle scheduleWithArgument(TaskCallback callback, long delay, Object argument) {
		long now = System.currentTimeMillis();
		// A zero or negative delay gives a due time that is already past, so the task runs on the
		// next pass of the loop.
		long dueTime = now + delay;
		OneShotTask task = new OneShotTask(callback, argument, dueTime);
		enqueue(task);
		return task;
	}


	/**
	 * @see app.session.SessionListener#getPayload(app.session.TaskHandle)
	 */
	public Object getPayload(TaskHandle handle) {
		return ((ScheduledTask) handle).getArgument();
	}


	/**
	 * Cancels the given task and removes it from this scheduler.
	 * 
	 * @see app.session.SessionListener#cancel(app.session.TaskHandle)
	 */
	public synchronized void cancel(TaskHandle handle) {
		// The handle must come from this scheduler, otherwise this throws ClassCastException. The
		// task is cancelled first, so it is skipped even if its bucket was already taken for
		// running.
		ScheduledTask task = (ScheduledTask) handle;
		task.cancel();
		removeTask(task);
	}


	/**
	 * Enqueues a task for execution as specified. Note that queued tasks will
	 * not get executed before {@link #run()} has been invoked on a separate
	 * thread.
	 * 
	 * @param task A task definition.
	 */
	synchronized void enqueue(ScheduledTask task) {
		long now = System.currentTimeMillis();
		// The task stores the rounded time, so removeTask later looks it up under the same key.
		long dueTime = bucketTime(now, task.getDueTime());
		task.setDueTime(dueTime);
		Long key = new Long(dueTime);
		List tasksAtSameTime = (List) tasksByTime.get(key);
		if (tasksAtSameTime != null) {
			// Tasks in one bucket run in the order they were added.
			tasksAtSameTime.add(task);
		} else {
			tasksAtSameTime = new LinkedList();
			tasksAtSameTime.add(task);
			tasksByTime.put(key, tasksAtSameTime);
		}
		// Wakes the worker thread so that it recomputes its wait against a possibly earlier first
		// key.
		notifyAll();
	}


	/**
	 * Removes a given task from this scheduler.
	 * 
	 * @param task An instance that may or may not exist anymore.
	 * 
	 * @return The removal result.
	 */
	synchronized boolean removeTask(ScheduledTask task) {
		boolean result = false;
		Long key = new Long(task.getDueTime());
		List tasksAtSameTime = (List) tasksByTime.get(key);
		if (tasksAtSameTime != null) {
			// Removal uses equals. An empty bucket is deleted, so firstKey never points at an
			// empty list left behind by a removal.
			result = tasksAtSameTime.remove(task);
			if (tasksAtSameTime.isEmpty()) {
				tasksByTime.remove(key);
			}
			notifyAll();
		}
		return result;
	}


	/**
	 * Processes the list of supposedly identical invocation times at once.
	 * 
	 * @param dueTasks A list of tasks whose due time has come.
	 */
	private void runDueTasks(List dueTasks) {
		Iterator tasks = dueTasks.iterator();
		while (tasks.hasNext()) {
			ScheduledTask task = (ScheduledTask) tasks.next();
			if (!task.isCancelled()) {
				try {
					// Exceptions are printed and then swallowed, so one failing callback neither
					// stops the others nor ends the thread. Errors are not caught.
					task.getCallback().onTimeout(task.getArgument());
				} catch (Exception e) {
					e.printStackTrace(System.err);
				} finally {
					if (task.isRecurring()) {
						// The task is requeued even when its callback threw, and enqueue rounds
						// the new due time again.
						task.setDueTime(System.currentTimeMillis() + ((RecurringTask) task).getInterval());
						enqueue(task);
					}
				}
			}
		}
	}


	/**
	 * Rounds the given due time to the nearest multiple of a granularity that
	 * grows with the time left until the task is due, so that tasks due at
	 * about the same time share one key.
	 * 
	 * @param now     The current time ({@link System#currentTimeMillis()}).
	 * @param dueTime The requested time ({@link System#currentTimeMillis()}).
	 * 
	 * @return The rounded due time ({@link System#currentTimeMillis()}).
	 */
	private static long bucketTime(long now, long dueTime) {
		// A due time in the past counts as zero time left and gets the finest granularity, 10 ms.
		long timeLeft = Math.max(0, dueTime - now);
		int granularity;
		if (timeLeft < 1000) {
			granularity = 10;
		} else if (timeLeft < 10000) {
			granularity = 100;
		} else if (timeLeft < 30000) {
			granularity = 1000;
		} else {
			granularity = 2500;
		}
		// Rounds to the nearest multiple, half up. For example, with now=0 and dueTime=12345, the
		// granularity is 1000 and the result is (12345+500)/1000*1000 = 12000. A task may
		// therefore run up to half a granularity early.
		return ((dueTime + (granularity >>> 1)) / granularity) * granularity;
	}

}

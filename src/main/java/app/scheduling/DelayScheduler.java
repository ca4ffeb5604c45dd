/*
 * Runs callbacks after a delay on one daemon thread, which exists only after start. Tasks are
 * grouped by rounded deadline in a TreeMap of lists, guarded by the object's lock. schedule and
 * cancel change the map and notify the thread. run waits for the earliest key, removes that whole
 * bucket and calls its handlers outside the lock. Recurring tasks are put back with a new deadline
 * after each run.
 */
package app.scheduling;

import app.transport.PendingRequest;
import app.transport.RequestChannel;
import app.transport.ResponseCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * An auxiliary scheduler thread.
 */
public class DelayScheduler
	implements RequestChannel, Runnable
{

	public DelayScheduler(String name)
	{
		this.threadName = name;
	}

	public void start()
	{
		// Guards against a second thread; as a daemon, the thread does not keep the JVM alive.
		if (!this.running)
		{
			this.running = true;
			Thread eventThread = new Thread(this, threadName);
			eventThread.setDaemon(true);
			eventThread.start();
		}
	}

	public void run()
	{
		while (this.running)
		{
			Long earliestTime;

			synchronized (this)
			{
				while (this.deadlineMap.isEmpty())
				{
					try
					{
						this.wait();
						if (!this.running)
						{
							return;
						}
					}
					catch (InterruptedException e)
					{
					}
				}
				earliestTime = ((Long) (this.deadlineMap.firstKey()));
			}
			long now = System.currentTimeMillis();

			if (now >= earliestTime.longValue())
			{
				List list;

				synchronized (this)
				{
					list = (List) this.deadlineMap.remove(earliestTime);
				}

				// This is null when a cancel emptied the bucket between the two locks. Handlers
				// run outside the lock, so they may call schedule or cancel.
				if (list != null)
				{
					runDue(list);
				}
			}
			else
			{
				synchronized (this)
				{
					try
					{
						// Waits until the earliest deadline. enqueue and remove call notifyAll, so
						// an earlier task added meanwhile wakes the loop, which then re-reads the
						// first key.
						this.wait(earliestTime.longValue() - now);
					}
					catch (InterruptedException ex)
					{
					}
				}
			}
		}
	}

	public synchronized PendingRequest schedule(ResponseCallback callback, long delayMillis,
											Object message)
	{
		long now = System.currentTimeMillis(),
			timeDue = now + delayMillis;
		OneShotTask task = new OneShotTask(callback, message, timeDue);
		enqueue(task);
		return task;
	}

	/**
	 * Also marks the task cancelled, so a task whose bucket run already took out is skipped in
	 * runDue.
	 */
	public synchronized void cancel(PendingRequest task)
	{
		DelayedTask node = (DelayedTask) task;
		node.cancel();
		remove(node);
	}

	synchronized void enqueue(DelayedTask node)
	{
		long now = System.currentTimeMillis();
		final long deadline = node.getDeadline();
		final long roundedDeadline = roundDeadline(now, deadline);
		node.setDeadline(roundedDeadline);
		final Long scheduledTaskDeadline = new Long(roundedDeadline);
		List list = (List) this.deadlineMap.get(scheduledTaskDeadline);

		if (list != null)
		{
			list.add(node);
		}
		else
		{
			list = new LinkedList();
			list.add(node);
			this.deadlineMap.put(scheduledTaskDeadline, list);
		}

		this.notifyAll();
	}

	synchronized boolean remove(DelayedTask node)
	{
		boolean removed = false;
		// The stored deadline was already rounded by enqueue, so this finds the same bucket.
		final Long key = new Long(node.getDeadline());
		List list = (List) this.deadlineMap.get(key);
		if (list != null)
		{
			removed = list.remove(node);

			if (list.isEmpty())
			{
				this.deadlineMap.remove(key);
			}

			this.notifyAll();
		}

		return removed;
	}

	private void runDue(List list)
	{
		Iterator messageIterator = list.iterator();

		while (messageIterator.hasNext())
		{
			DelayedTask task = (DelayedTask) messageIterator.next();
			if (!task.isCancelled())
			{
				try
				{
					ResponseCallback handler = task.getHandler();
					handler.handle(task.getPayload());
				}
				catch (Exception ex)
				{
					ex.printStackTrace(System.err);
				}
				finally
				{
					// Sits in finally, so a recurring task is rescheduled even if its handler
					// threw. The next deadline counts from when the handler ended.
					if (task.isRecurring())
					{
						long now = System.currentTimeMillis();
						RepeatingTask repeatTask = (RepeatingTask) task;
						repeatTask.setDeadline(now + repeatTask.getInterval());
						enqueue(task);
					}
				}
			}
		}

	}


	/**
	 * Rounds to the nearest step, with coarser steps for farther deadlines: 10 ms under 1 s, 100
	 * ms under 10 s, 1 s under 30 s, else 2.5 s. Example: now 10000 and deadline 12345 give diff
	 * 2345, so (12345+50)/100*100 = 12300.
	 */
	private static long roundDeadline(long now, long deadline)
	{
		long diff = Math.max(0, deadline - now);
		int granularity =
			(diff < 1 * 1000) ? 10 : ((diff < 10 * 1000) ? 100 :
				((diff < 30 * 1000L) ? 1000 : 2500));
		return (deadline + (granularity >>> 1)) / granularity * granularity;
	}

	private final TreeMap deadlineMap = new TreeMap();
	private boolean running = false;
	private final String threadName;

}

package app.executor;

import com.melvanix.client.dependencies.DependencySingleton;
import logging4.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks one at a time, in submission order, on one dedicated thread started by the
 * constructor.
 */
public class SingleThreadExecutor implements TaskExecutor, Runnable
{
	private final List queue;
	private final Thread thread;
	private boolean running;

	public SingleThreadExecutor(String string)
	{
		this.queue = new ArrayList();
		this.thread = new Thread(this, string);
		this.running = true;
		this.thread.start();
	}

	@Override
	public void execute(Runnable runnable)
	{
		synchronized (this.queue)
		{
			// After shutdown, submitted tasks are dropped silently.
			if (this.running)
			{
				this.queue.add(runnable);
				this.queue.notifyAll();
			}
		}
	}

	@Override
	public void shutdown()
	{
		synchronized (this.queue)
		{
			this.running = false;
			this.queue.notifyAll();
		}
	}

	@Override
	public void run()
	{
		// Tasks still queued at shutdown may never run.
		while (this.running)
		{
			Runnable runnable = null;
			synchronized (this.queue)
			{
				while (this.queue.isEmpty() && this.running)
				{
					try
					{
						// An interrupt does not stop the worker; only shutdown ends the loop.
						this.queue.wait();
					}
					catch (InterruptedException ignored)
					{
						// keep waiting until work arrives or the executor is shut down
					}
				}
				if (this.queue.size() > 0)
				{
					// Taking from index 0 keeps the order first in, first out.
					runnable = (Runnable) this.queue.remove(0);
				}
			}
			if (runnable != null)
			{
				// This runs outside the lock, so execute can enqueue while a task runs. A runtime
				// exception thrown here is logged and the worker goes on.
				try
				{
					runnable.run();
				}
				catch (RuntimeException ex)
				{
					this.getLogger().debug("SingleThreadExecutor task failed, name: " + this.thread.getName(), ex);
				}
				runnable = null;
			}
		}
		this.getLogger().trace("SingleThreadExecutor stopping, name: " + this.thread.getName());
	}

	private Logger2 getLogger() {
		return DependencySingleton.getInstance().getLogger(this);
	}

}

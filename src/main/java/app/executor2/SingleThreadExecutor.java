/*
 * Runs submitted Runnables one at a time, in submission order, on one worker thread that the
 * constructor starts. execute and shutdown lock the tasks list and notify the worker waiting on
 * it. Tasks submitted after shutdown are dropped, and the worker stops at its next check of
 * running, leaving still-queued tasks unrun.
 */
package app.executor2;

import app.logging.LogManager;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class SingleThreadExecutor implements Executor2, Runnable {

	private static final Logger2 LOG = LogManager.getLogger(SingleThreadExecutor.class);

	private final List tasks = new ArrayList();
	private final Thread thread;
	private boolean running;

	public SingleThreadExecutor(String name) {
		this.thread = new Thread(this, name);
		this.running = true;
		this.thread.start();
	}

	public void execute(Runnable r) {
		synchronized (tasks) {
			if (running) {
				tasks.add(r);
				tasks.notifyAll();
			}
		}
	}

	public void shutdown() {
		synchronized (tasks) {
			running = false;
			tasks.notifyAll();
		}
	}

	public void run() {
		while (running) {
			Runnable r = null;
			synchronized (tasks) {
				// Rechecks after every wakeup, whether spurious or from an ignored interrupt, so
				// it exits only with a task queued or running false.
				while (tasks.isEmpty() && running) {
					try {
						tasks.wait();
					} catch (InterruptedException ie) {
						// ignore
					}
				}

				// The list can be empty here only after shutdown, which leaves r null.
				if (tasks.size() > 0)
					r = (Runnable) tasks.remove(0);
			}

			if (r != null) {
				try {
					// Runs outside the lock so callers of execute are not blocked. A
					// RuntimeException is logged and the loop goes on, but an Error ends the
					// thread.
					r.run();
				} catch (RuntimeException e) {
					LOG.debug("SingleThreadExecutor task failed, name: " + thread.getName() + ", " + e);
				}
				r = null;
			}
		}

		if (LOG.isDebugEnabled())
			LOG.debug("SingleThreadExecutor stopping, name: " + thread.getName());

	}

}

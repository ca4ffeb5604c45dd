package executor2;

import app.logging.LogManager;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks one at a time, in submission order, on a single thread that the constructor starts.
 */
public final class SingleThreadExecutor implements Executor2, Runnable {

    private static final Logger2 log = LogManager.getLogger(SingleThreadExecutor.class);

    private final List tasks = new ArrayList();
    private final Thread thread;
    private boolean running;

    public SingleThreadExecutor(String name) {
        thread = new Thread(this, name);
        running = true;
        thread.start();
    }

    /**
     * 
     * @see executor2.Executor2#execute(java.lang.Runnable)
     */
    public void execute(Runnable r) {
        synchronized (tasks) {
            // Tasks submitted after shutdown are silently dropped.
            if (running) {
                tasks.add(r);
                tasks.notifyAll();
            }
        }
    }

    /**
     * 
     * @see executor2.Executor2#shutdown()
     */
    public void shutdown() {
        synchronized (tasks) {
            // Wakes the worker so it can leave its wait. At most one more queued task runs after
            // this, and the rest are discarded.
            running = false;
            tasks.notifyAll();
        }
    }

    /**
     * The run method of this service. You should not call it directly.
     * 
     */
    public void run() {

        while (running) {
            Runnable task = null;
            synchronized (tasks) {
                while (tasks.isEmpty() && running) {
                    try {
                        // Interrupts are ignored, so only shutdown ends the loop.
                        tasks.wait();
                    } catch (InterruptedException e) {
                    }
                }
                if (tasks.size() > 0)
                    task = (Runnable) tasks.remove(0);
            }

            if (task != null) {
                // Runs outside the lock so that execute and shutdown are not blocked by a long
                // task. A task that throws a runtime exception is logged and the worker goes on.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    log.debug("SingleThreadExecutor task failed, name: " + thread.getName() + ", " + e);
                }
                task = null;
            }
        }

        if (log.isDebugEnabled())
            log.debug("SingleThreadExecutor stopping, name: " + thread.getName());
    }

}

/*
 * Runs periodic tasks on a ScheduledExecutorService, wrapping each in an EdtRunnable bound to this
 * scheduler. Each future is kept so dispose can cancel them all. start and stop only flip the
 * running flag that isRunning reports; they neither schedule nor cancel anything.
 */
package app.animation;

import app.log.Logger2;
import crash.report.ExceptionReporter;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskScheduler implements Scheduler {

    private ScheduledExecutorService executor;
    ExceptionReporter exceptionReporter;

    private AtomicBoolean running = new AtomicBoolean(false);

    private List futures = new LinkedList();

    TaskScheduler(ScheduledExecutorService executor, ExceptionReporter exceptionReporter) {
        this.executor = executor;
        this.exceptionReporter = exceptionReporter;
    }

    public void schedule(int interval, Runnable task) {
        Logger2.getInstance().debug(this, "Scheduling: " + task + " on delay: " + interval);
        Runnable edtRunnable = new EdtRunnable(this, task);
        // The first run happens immediately, then each run waits interval ms after the previous
        // one ends; an interval of 0 or less makes the executor throw IllegalArgumentException.
        ScheduledFuture result = executor.scheduleWithFixedDelay(edtRunnable, 0, interval, TimeUnit.MILLISECONDS);
        futures.add(result);
    }

    public boolean isRunning() {
        return running.get();
    }

    public void start() {
        Logger2.getInstance().debug(this, "Starting.");

        running.set(true);
    }

    public void stop() {
        Logger2.getInstance().debug(this, "Stopping.");

        running.set(false);
    }

    public void dispose() {
        Logger2.getInstance().debug(this, "Disposing.");

        for (Object o : futures) {
            ScheduledFuture future = (ScheduledFuture) o;
            // Passing false lets a run already in progress finish instead of interrupting it.
            future.cancel(false);
        }
        futures.clear();
    }
}

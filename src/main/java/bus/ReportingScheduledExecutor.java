/*
 * Makes failures from submitted work reach the exception reporter. Each submitting method passes
 * its task or tasks through one of the reporting wrappers, then hands the wrapper to the wrapped
 * executor with the same timing arguments. Shutdown and termination calls go straight through. The
 * wrappers report and then rethrow, so a Future still completes exceptionally and a periodic task
 * still stops repeating after a failure, just as the executor alone would decide.
 */
package bus;

import crash.report.ExceptionReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs every task on the wrapped executor; a task that throws is reported to the exception
 * reporter, and the throwable then goes on as it would without the wrapper.
 */
public class ReportingScheduledExecutor implements ScheduledExecutorService {
    private final ScheduledExecutorService executor;
    private final ExceptionReporter reporter;

    public ReportingScheduledExecutor(ScheduledExecutorService executor, ExceptionReporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    /**
     * Catches only RuntimeException and Error, since run cannot throw a checked exception. The
     * original task, not the wrapper, goes to report, so the message names the caller's task.
     */
    private Runnable reporting(final Runnable task) {
        return new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    report(task, e);
                    // Rethrowing keeps the failure visible to the executor: without it a submitted
                    // task's Future would complete normally and a periodic task would keep
                    // running.
                    throw e;
                } catch (Error e) {
                    report(task, e);
                    throw e;
                }
            }
        };
    }

    /**
     * Unlike the Runnable form, this catches any Exception, since call may throw checked ones;
     * they are rethrown unchanged, so Future.get wraps the same cause.
     */
    private Callable reporting(final Callable task) {
        return new Callable() {
            public Object call() throws Exception {
                try {
                    return task.call();
                } catch (Exception e) {
                    report(task, e);
                    throw e;
                } catch (Error e) {
                    report(task, e);
                    throw e;
                }
            }
        };
    }

    /**
     * Every element must be a Callable, or the cast throws ClassCastException before anything
     * reaches the executor. The copy keeps the collection's iteration order, so the futures from
     * invokeAll line up with the tasks given.
     */
    private Collection reportingAll(Collection tasks) {
        List wrapped = new ArrayList();
        for (Iterator it = tasks.iterator(); it.hasNext(); ) {
            wrapped.add(reporting((Callable) it.next()));
        }
        return wrapped;
    }

    private void report(Object task, Throwable failure) {
        // The message is built from the task's toString, and the last argument is false on every
        // report made here.
        reporter.reportException("Task " + task + " failed", failure, false);
    }

    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(reporting(command), delay, unit);
    }

    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        return executor.schedule(reporting(callable), delay, unit);
    }

    public ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return executor.scheduleAtFixedRate(reporting(command), initialDelay, period, unit);
    }

    public ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return executor.scheduleWithFixedDelay(reporting(command), initialDelay, delay, unit);
    }

    public void execute(Runnable command) {
        executor.execute(reporting(command));
    }

    public Future submit(Callable task) {
        return executor.submit(reporting(task));
    }

    public Future submit(Runnable task, Object result) {
        return executor.submit(reporting(task), result);
    }

    public Future submit(Runnable task) {
        return executor.submit(reporting(task));
    }

    public List invokeAll(Collection tasks) throws InterruptedException {
        return executor.invokeAll(reportingAll(tasks));
    }

    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(reportingAll(tasks), timeout, unit);
    }

    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        // Each task that fails is reported, even when another one succeeds and supplies the
        // result.
        return executor.invokeAny(reportingAll(tasks));
    }

    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(reportingAll(tasks), timeout, unit);
    }

    public void shutdown() {
        executor.shutdown();
    }

    public List shutdownNow() {
        return executor.shutdownNow();
    }

    public boolean isShutdown() {
        return executor.isShutdown();
    }

    public boolean isTerminated() {
        return executor.isTerminated();
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
}

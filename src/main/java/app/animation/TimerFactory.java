/*
 * Hands out TaskSchedulers that all share this factory's ScheduledExecutorService and exception
 * reporter. With the default single-thread executor, every timer created here runs on that one
 * thread. dispose calls shutdownNow, which tries to interrupt running tasks and drops queued ones
 * for every timer the factory created, then logs how many were dropped.
 */
package app.animation;

import app.log.Logger2;
import crash.report.ExceptionReporter;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TimerFactory
{
private ScheduledExecutorService executor;
private ExceptionReporter exceptionReporter;

private TimerFactory() {}

public TimerFactory(ExceptionReporter exceptionReporter)
{
// A single-thread scheduled executor, so tasks from all created timers run one at a time.
this(Executors.newSingleThreadScheduledExecutor(), exceptionReporter);
}

TimerFactory(ScheduledExecutorService executor, ExceptionReporter exceptionReporter)
{
this.executor = executor;
this.exceptionReporter = exceptionReporter;
}

public TaskScheduler createTimer()
{
Logger2.getInstance().debug(this, "Create timer using, m_executorService: " + executor + " and m_exceptionReporter: " + exceptionReporter);
return new TaskScheduler(executor, exceptionReporter);
}

public void dispose()
{
Logger2.getInstance().debug(this, "Disposing.");
final List<Runnable> runnables = executor.shutdownNow();
Logger2.getInstance().debug(this, "Disposed, containing: " + runnables.size() + " runnables.");
}
}

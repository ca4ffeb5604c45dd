/*
 * Runs an animation task on the Swing event thread, but only while its TaskScheduler is running.
 * The calling thread blocks until the task completes. Any throwable is logged and, when the
 * scheduler has a reporter, passed to it; a failure while reporting is also logged.
 */
package app.animation;

import app.log.Logger2;

import javax.swing.SwingUtilities;

class EdtRunnable implements Runnable
{
final Runnable task;
final TaskScheduler timer;

EdtRunnable(final TaskScheduler timer, final Runnable task)
{
this.timer = timer;
this.task = task;
}

public void run()
{
try { if (timer.isRunning()) SwingUtilities.invokeAndWait(task); }
catch(final Throwable t)
{
Logger2.getInstance().error(this, "Throwable when performing animation timer:");
Logger2.getInstance().exception(t);
if (timer.exceptionReporter != null)
try { timer.exceptionReporter.reportException(t.getMessage(), t, false); }
catch (final Throwable t2)
{
Logger2.getInstance().error(this, "Throwable when reporting bug:");
Logger2.getInstance().exception(t2);
}
}
}
}

/*
 * Runs a Runnable once after a delay on a Swing timer and returns a Task that stops the timer.
 */
package timers;

import util.time.Scheduler;
import util.time.Task;

import javax.swing.Timer;

public class TimerScheduler
implements Scheduler {
    @Override
    public Task schedule(long delay, Runnable runnable) {
        // The delay is cast to int for the Swing Timer, and this guard is checked only when
        // assertions are enabled.
        assert (delay < Integer.MAX_VALUE);
        Timer timer = new Timer((int)delay, new RunnableAction(runnable));
        timer.setRepeats(false);
        timer.start();
        return new ScheduledTimer(this, timer);
    }
}

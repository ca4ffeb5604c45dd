/*
 * Task returned by TimerScheduler.schedule. Running it stops the underlying Swing timer, so the
 * scheduled runnable does not fire if it is still pending.
 */
package timers;

import util.time.Task;

import javax.swing.Timer;

class ScheduledTimer
implements Task {
    final Timer timer;
    final TimerScheduler scheduler;

    ScheduledTimer(TimerScheduler timerScheduler, Timer timer) {
        this.scheduler = timerScheduler;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.stop();
    }
}

/*
 * Creates and starts Swing timers and wraps each in a Cancellable handle. A repeating timer waits
 * one full delay before its first fire and then fires every delay, while a one-shot timer fires
 * once after the delay.
 */
package timers;

import java.awt.event.ActionListener;

import javax.swing.Timer;

public class SwingTimerFactory
implements TimerFactory {
    @Override
    public Cancellable startRepeating(int delay, ActionListener actionListener) {
        Timer timer = new Timer(delay, actionListener);
        timer.setInitialDelay(delay);
        timer.start();
        return new RepeatingTimerHandle(this, timer);
    }

    @Override
    public Cancellable startOneShot(int delay, ActionListener actionListener) {
        Timer timer = new Timer(delay, actionListener);
        // Without this call the timer would keep firing every delay milliseconds.
        timer.setRepeats(false);
        timer.start();
        return new OneShotTimerHandle(this, timer);
    }
}

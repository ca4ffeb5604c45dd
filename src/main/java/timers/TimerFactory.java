/*
 * Starts repeating or one-shot timers that call a listener after the given delay in milliseconds,
 * and returns a handle for cancelling them.
 */
package timers;

import java.awt.event.ActionListener;

public interface TimerFactory {
    public Cancellable startRepeating(int delay, ActionListener listener);

    public Cancellable startOneShot(int delay, ActionListener listener);
}

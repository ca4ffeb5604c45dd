/*
 * Cancel handle returned by SwingTimerFactory.startRepeating. cancel stops the wrapped Swing
 * timer, which ends further periodic fires.
 */
package timers;

import javax.swing.Timer;

class RepeatingTimerHandle
implements Cancellable {
    final Timer timer;
    final SwingTimerFactory owner;

    RepeatingTimerHandle(SwingTimerFactory swingTimerFactory, Timer timer) {
        this.owner = swingTimerFactory;
        this.timer = timer;
    }

    @Override
    public void cancel() {
        this.timer.stop();
    }
}

/*
 * Cancel handle returned by SwingTimerFactory.startOneShot. cancel stops the wrapped Swing timer,
 * so a pending single fire does not happen.
 */
package timers;

import javax.swing.Timer;

class OneShotTimerHandle
implements Cancellable {
    final Timer timer;
    final SwingTimerFactory owner;

    OneShotTimerHandle(SwingTimerFactory swingTimerFactory, Timer timer) {
        this.owner = swingTimerFactory;
        this.timer = timer;
    }

    @Override
    public void cancel() {
        this.timer.stop();
    }
}

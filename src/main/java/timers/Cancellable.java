/*
 * Handle for stopping a timer that has already been started.
 */
package timers;

public interface Cancellable {
    public void cancel();
}

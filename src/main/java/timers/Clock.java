/*
 * Abstracts the current time in milliseconds, and SystemClock reads it from the system.
 */
package timers;

public interface Clock {
    public long currentMillis();
}

/*
 * Clock that returns System.currentTimeMillis, the wall-clock time in milliseconds.
 */
package timers;

public class SystemClock
implements Clock {
    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}

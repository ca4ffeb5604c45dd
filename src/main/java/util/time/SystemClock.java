/*
 * Reads the time as milliseconds since the epoch from System.currentTimeMillis.
 */
package util.time;

public class SystemClock implements Clock {
	public long now() {
		return System.currentTimeMillis();
	}
}

/*
 * Measures time since construction and formats it as hours, minutes, seconds and milliseconds.
 */
package crash.report;

/**
 * 
 * Reports application uptime.
 *
 */
public class Uptime {
	private long startTime;
	
	Uptime() {
		startTime = System.currentTimeMillis();
	}
	
	public String getUptime() {
		return formatUptime(System.currentTimeMillis() - startTime);
	}
	
	public String formatUptime(long upTimeMillis) {
        // Example: 3725042 ms gives 1h 2m 5s 42ms; hours are never wrapped.
        long m = upTimeMillis % 1000;
        long s = upTimeMillis / 1000 % 60;
        long min = upTimeMillis / (1000 * 60)  % 60;
        long h = upTimeMillis / (1000 * 60 * 60);
        return h + "h " + min + "m " + s + "s " + m + "ms";		
	}
	
	

	
	
}

/*
 * Retry delay schedule. Each failure moves one step along a fixed table of delays in seconds and
 * stops at the last entry; a success resets to the zero delay.
 */
package app.notes;

import java.util.HashMap;
import java.util.Map;

import scheduler.RetryPolicy;

public class BackoffSchedule implements RetryPolicy
{
private Map delaysSeconds;
private int attempt;

public BackoffSchedule()
{
this.attempt = 0;
(this.delaysSeconds = new HashMap()).put(0, 0);
this.delaysSeconds.put(1, 30);
this.delaysSeconds.put(2, 60);
this.delaysSeconds.put(3, 120);
this.delaysSeconds.put(4, 180);
this.delaysSeconds.put(5, 300);
this.delaysSeconds.put(6, 480);
this.delaysSeconds.put(7, 780);
this.delaysSeconds.put(8, 1260);
}

public synchronized long getDelaySeconds()
{
return ((Integer) this.delaysSeconds.get(this.attempt)).intValue();
}

public synchronized void onSuccess()
{
this.attempt = 0;
}

public synchronized void onFailure()
{
this.attempt = this.nextIndex(this.attempt);
}

private synchronized int nextIndex(int i)
{
final int nextAttempt = i + 1;
// For example, from attempt 8, nextAttempt 9 is not below size 9, so the index stays at 8 and the
// delay remains 1260 seconds.
if (nextAttempt < this.delaysSeconds.size()) {
return nextAttempt;
}
return this.delaysSeconds.size() - 1;
}
}

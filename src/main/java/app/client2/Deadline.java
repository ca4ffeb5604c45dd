package app.client2;

import time.Clock;
import time.Timestamp;

/**
 * A deadline is given as a delay after a fixed point in time, set to
 * the time the deadline was created.
 */
public class Deadline {

  /**
   * A shared deadline with a delay of -1 milliseconds.
   */
  public static final Deadline NEVER = new Deadline(-1L, new Clock());

  /**
   * Expiry is fixed at construction: clock at 10000 with delay 3000 gives 13000. At 14000,
   * getRemaining returns -1000.
   */
  private long delay;

  private long expiry;

  private long duration;

  private final Clock clock;

  /**
   * @param delay the delay in milliseconds after the current time to set the deadline.
   * @param clock the clock used as reference for the current time.
   */
  public Deadline(long delay, Clock clock) {
    // Duration defaults to the delay. It never affects expiry.
    this(delay, delay, clock);
  }
  
  public Deadline(long delay, long duration, Clock clock) {
    this.delay = delay;
    this.duration = duration;
    this.clock = clock;
    expiry = this.clock.currentMillis() + this.delay;
  }

  /**
   * Gets the time remaining in milliseconds until this deadline is reached.
   * May return negative numbers if the deadline has already passed.
   */
  public long getRemaining() {
    return expiry - this.clock.currentMillis();
  }

  /**
   * Returns the time at which this deadline expires.
   */
  public Timestamp getExpiryTime() {
    return new Timestamp(expiry);
  }

  @Override
  public boolean equals(Object o) {
    // Equality ignores the clock and the creation time, so deadlines with the same delay and
    // duration are equal even when they expire at different moments.
    if (o instanceof Deadline) {
      Deadline d = (Deadline) o;
      return delay == d.delay && duration == d.duration;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) (31L * delay + duration);
  }
  
  public long getDuration() {
    return duration;
  }

}

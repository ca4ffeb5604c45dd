/*
 * An immutable event that holds the time left in a periodic limit and its period, with value
 * equality on both fields.
 */
package app.limit;

import messaging.BaseEvent;

public class PeriodicTimeLimit extends BaseEvent {

    private final long timeLeft;
    private final LimitPeriod period;

    public PeriodicTimeLimit(long timeLeft, LimitPeriod period) {

        this.timeLeft = timeLeft;
        this.period = period;
    }

    public long getTimeLeft() {

        return timeLeft;
    }

    public LimitPeriod getPeriod() {

        return period;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof PeriodicTimeLimit) {

            PeriodicTimeLimit that = (PeriodicTimeLimit) obj;
            return that.timeLeft == timeLeft && that.period.equals(period);
        }
        return false;
    }

    @Override
    public int hashCode() {

        // The long is truncated to int and combined with the period's hash. For example, timeLeft
        // 5 gives 5 + 31 * period.hashCode().
        return (int) timeLeft + 31 * period.hashCode();
    }
}

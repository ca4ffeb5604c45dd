/*
 * An immutable event that carries the session time left; two events are equal when their times
 * match.
 */
package app.limit;

import messaging.BaseEvent;

public class SessionTimeLimit extends BaseEvent {

    private final long timeLeft;

    public SessionTimeLimit(long timeLeft) {

        this.timeLeft = timeLeft;
    }

    public long getTimeLeft() {

        return timeLeft;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof SessionTimeLimit) {

            return ((SessionTimeLimit) obj).timeLeft == timeLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {

        // The long is truncated to int, so times that differ by a multiple of 2^32 share a hash
        // but are not equal.
        return (int) timeLeft;
    }
}

/*
 * Plain holder, not an event, pairing a string value with a long timestamp; the constructor takes
 * the timestamp first.
 */
package app.payment2;

/**
 * Stores a value together with a timestamp.
 */
public class TimedValue {
    private String value;
    private long timestamp;

    public TimedValue(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }
}

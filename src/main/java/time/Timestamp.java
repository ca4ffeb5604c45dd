package time;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * An immutable representation of a point in time.
 */
public final class Timestamp implements ValueProvider {

    private final long millis;
    /**
     * -1 means "not computed yet". If the real hash is -1 it is recomputed on each call, with the
     * same result.
     */
    private int cachedHash = -1;

    /**
     * Constructor.
     *
     * @param millis the number of milliseconds.
     */
    public Timestamp(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }


    /**
     * Returns a new Timestamp that is truncated to the nearest minute.  For example,
     * 23:12:59 becomes 23:12
     *
     * @return a new Timestamp that is truncated to the nearest minute.
     */
    public Timestamp truncateToMinute() {
        long millisToTruncate = getMillis();
        // Integer division drops the remainder: 83,579,999 becomes 83,520,000. Long division
        // rounds toward zero, so negative values move toward the epoch: -1 becomes 0.
        millisToTruncate /= 60000;
        millisToTruncate *= 60000;

        return new Timestamp(millisToTruncate);
    }

    /**
     * Return the duration between this Timestamp and the other timestamp.
     *
     * @param other the other, later Timestamp
     * @return the duration.
     */
    public Interval durationTo(Timestamp other) {
        return new Interval(this, other);
    }

    public Timestamp plusMillis(long millis)
    {
        // Plain long addition, so a sum past Long.MAX_VALUE wraps around.
        return new Timestamp(this.millis + millis);
    }

    /**
     * Return a printable representation of this Timestamp.  The currently
     * returned representation will always be a representation of the number of
     * milliseconds.
     *
     * @return a printable representation of this Timestamp.
     */
    public String toString() {
        return "[" + millis + "]";
    }

    public boolean equals(Object other) {
        return ValueComparison.sameValues(this, other);
    }

    private void computeHash() {
        cachedHash = HashCalculator.computeHash(this);
    }

    public int hashCode() {
        if (cachedHash == -1) {
            computeHash();
        }
        return cachedHash;
    }

    /**
     * millis is the only entry, and equals and hashCode are built from this list.
     */
    public List getValues() {
        final List<Long> values = new ArrayList<Long>();
        values.add(Long.valueOf(millis));
        return values;
    }

}

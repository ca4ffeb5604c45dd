/*
 * Represents a seat as a shared value object. The static initializer builds ten instances for
 * seats 0 through 9, and NONE, with index -1, stands for no seat. Callers get instances from
 * ofIndex, not from constructors. Equality, hashing and ordering all use the index alone.
 */
package app.records;

public class SeatIndex implements Comparable {
    /**
     * NONE is created before the static block fills SEATS, because static initializers run in
     * textual order. It keeps the field default of -1.
     */
    public static final SeatIndex NONE = new SeatIndex();

    private int index = -1;
    private static final SeatIndex[] SEATS;

    private SeatIndex(int index) {
        this();
        this.index = index;
    }

    private SeatIndex() {
    }

    /**
     * For example, ofIndex(-1) returns NONE and ofIndex(3) returns SEATS[3], while 10 or -2 throws
     * IllegalArgumentException.
     */
    public static SeatIndex ofIndex(int seat) {
        if (seat == -1) {
            return NONE;
        } else if (seat >= 0 && seat < 10) {
            return SEATS[seat];
        } else {
            throw new IllegalArgumentException("Invalid seat: " + seat);
        }
    }

    /**
     * Returns the same array that ofIndex reads from. NONE is not in it.
     */
    public static SeatIndex[] values() {
        return SEATS;
    }

    public static int count() {
        return SEATS.length;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isSeated() {
        return this.index != -1;
    }

    public String toString() {
        return "SeatIndex[" + this.index + "]";
    }

    public boolean isNone() {
        return this.equals(NONE);
    }

    public boolean equals(Object other) {
        return other instanceof SeatIndex ? this.index == ((SeatIndex)other).getIndex() : false;
    }

    public int hashCode() {
        return this.index;
    }

    /**
     * Subtracting the indices makes NONE (-1) sort before seat 0, and any argument that is not a
     * SeatIndex fails the cast.
     */
    public int compareTo(Object other) {
        return this.index - ((SeatIndex)other).getIndex();
    }

    static {
        SEATS = new SeatIndex[]{new SeatIndex(0), new SeatIndex(1), new SeatIndex(2), new SeatIndex(3), new SeatIndex(4), new SeatIndex(5), new SeatIndex(6), new SeatIndex(7), new SeatIndex(8), new SeatIndex(9)};
    }
}

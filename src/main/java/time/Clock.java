package time;

/**
 * Time from a source plus a fixed offset, so a shifted clock keeps ticking at the source's rate.
 */
public class Clock {
    private timers.Clock source;
    private long offset;

    /**
     * Constructor
     */
    public Clock() {
        reset();
    }

    /**
     * Reset time to current; the clock is based on the system time.
     */
    public void reset() {
        this.source = new timers.SystemClock();
        this.offset = 0;
    }

    /**
     * Set (fixed) software time (relative to source)
     * this is used for time shift.  
     * the fixed time is set to (offset + source.currentMillis())
     * 
     * @param time fixed time.
     */
    public void setTime(long time) {
        // Only the offset is fixed. Setting 1,000 while the source reads 5,000 gives an offset of
        // -4,000, and 3 s later currentMillis returns 4,000.
        this.offset = ( time - source.currentMillis());
    }

    public Timestamp now()
    {
        return new Timestamp(this.currentMillis());
    }

    public long currentMillis() {
        return this.source.currentMillis() + this.offset;
    }

}

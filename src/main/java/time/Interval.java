package time;

import common.Assert;

public final class Interval
{

    private final Timestamp start;
    private final Timestamp end;

    /**
     * start is not required to come before end. If end is earlier, getMillis and every part are
     * negative (see isNonPositive).
     */
    public Interval(Timestamp start, Timestamp end)
    {
        Assert.notNull(start);
        Assert.notNull(end);

        this.start = start;
        this.end = end;
    }

    public boolean isNonPositive()
    {
        return end.getMillis() <= start.getMillis();
    }

    public long getMillis()
    {
        return end.getMillis() - start.getMillis();
    }

    public long getSeconds()
    {
        return getMillis() / 1000;
    }

    public int getHours()
    {
        return (int) (getSeconds() / 3600);
    }

    /**
     * Return the fractional seconds in the interval (up to but not including one minute).
     *
     * @return the fractional seconds in the interval (up to but not including one minute).
     */
    public int getSecondsPart()
    {
        // 90,500 ms gives a seconds part of 30 and a minutes part of 1. Java's % keeps the sign,
        // so reversed intervals give negative parts.
        return (int) (getMillis() / 1000) % 60;
    }

    /**
     * Return the fractional minutes in the interval (up to but not including one hour).
     *
     * @return the fractional minutes in the interval (up to but not including one hour).
     */
    public int getMinutesPart()
    {
        return (int) (getMillis() / 1000 / 60) % 60;
    }

    /**
     * Return the fractional hours in the interval (up to but not including one day).
     *
     * @return the fractional hours in the interval (up to but not including one day).
     */
    public int getHoursPart()
    {
        return getHours() % 24;
    }

    public int getDays()
    {
        // The seconds are cast to int before dividing, so this holds only while the interval's
        // seconds fit in an int (about 68 years).
        return (int) (getMillis() / 1000) / (60 * 60 * 24);
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Interval interval = (Interval) o;

        if (end != null ? !end.equals(interval.end) : interval.end != null) return false;
        if (start != null ? !start.equals(interval.start) : interval.start != null) return false;

        return true;
    }

    public int hashCode()
    {
        int result;
        // Built from the same two fields equals compares, so equal intervals share a hash.
        result = (start != null ? start.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        return result;
    }
}

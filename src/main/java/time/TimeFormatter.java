package time;

import lingo.MessageProvider;

/**
 * Turns Timestamp and Interval values into display strings. The example outputs show the shape
 * only; the month names and time zone come from the implementation's locale and time zone.
 */
public interface TimeFormatter {

    /**
     * Format the timestamp according to a 24-hour-clock time zone pattern.
     *
     * <p>Example of a return value: <code>23:12 PDT</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatClock(Timestamp timestamp);

    /**
     * Format the timestamp into a meaningful english string that illustrates
     * the day and the time of day.
     *
     * <p>Example of a return value: <code>5 Jun 01:00</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayMonthTime(Timestamp timestamp);


    /**
     * Format the timestamp into a meaningful english string that illustrates
     * the day and the time of day, with seconds.
     *
     * <p>Example of a return value: <code>16 Aug 10:17:09</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayMonthTimeSeconds(Timestamp timestamp);

    /**
     * Format the timestamp into a meaningful english string that illustrates the day, the year, and the time of day.
     *
     * <p>Example of a return value: <code>23 Jul 2005, 22:28</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayYearTime(Timestamp timestamp);


    /**
     * Format the timestamp into a meaningful english string that illustrates
     * the day, the month, the year, the time of day, and the time zone of the
     * default locale.
     *
     * <p>Example of a return value: <code>15 Dec 2006, 13:03 GMT+5:30</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayYearTimeZone(Timestamp timestamp);


    /**
     * Format an interval.
     *
     * <p>Examples of some strings that this method might return: <code>5d 8h 47m</code> or <code>55s</code>.
     *
     * @param interval the interval to format.
     * @return the formatted string.
     */
    public String formatInterval(Interval interval);

    /**
     * Format an Interval into a compact string.
     *
     * <p>Examples of some strings that this method might return: <code>5d 8h 47m</code> or <code>01:57:21</code>, or <code>57:21</code>.
     *
     * @param interval the interval to get formatted.
     * @return the formatted string.
     */
    public String formatIntervalCompact(Interval interval);


    /**
     * format time into translated minutes and seconds.
     * 
     * @param timeInMillis the time in milliseconds
     * @param language The language message provider
     * @return string formatted time in minutes and seconds.
     */
    public String formatMinutesSeconds(long timeInMillis, MessageProvider language);


    /**
     * format time into hour, minute and second format
     *
     * @param timeInMillis the time in milliseconds
     * @return the formatted string.
     */
    public String formatDuration(long timeInMillis);
}

package time;

import common.Assert;
import lingo.Language;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeFormatterImpl implements TimeFormatter {

    private static long MILLIS_PER_MINUTE = 60 * 1000;
    private static long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    private Locale locale;

    /**
     * One SimpleDateFormat per pattern, reused across calls. Neither the HashMap nor
     * SimpleDateFormat guards against concurrent use, so one instance serves one thread at a time.
     */
    private Map formatCache = new HashMap();

    /**
     * Constructor.  The current language locale will be used.
     */
    public TimeFormatterImpl() {
        this(Language.getCurrentLocale());
    }

    /**
     * Constructor.
     *
     * @param locale the locale.
     */
    public TimeFormatterImpl(Locale locale) {
        this.locale = locale;
    }

    /**
     * Format the timestamp according to a 24-hour-clock time zone pattern.
     *
     * <p>Example of a return value: <code>23:12 PDT</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatClock(Timestamp timestamp) {
        return formatWithPattern(timestamp, "HH:mm z");
    }

    /**
     * Format the timestamp into a meaningful english string that illustrates
     * the day and the time of day.
     *
     * <p>Example of a return value: <code>5 Jun 01:00</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayMonthTime(Timestamp timestamp) {
        return formatWithPattern(timestamp, "d MMM HH:mm");
    }

    /**
     * Format the timestamp into a meaningful english string that illustrates
     * the day and the time of day, with seconds.
     *
     * <p>Example of a return value: <code>16 Aug 10:17:09</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayMonthTimeSeconds(Timestamp timestamp) {
        return formatWithPattern(timestamp, "d MMM HH:mm:ss");
    }

    /**
     * Format the timestamp into a meaningful english string that illustrates the day, the year, and the time of day.
     *
     * <p>Example of a return value: <code>23 Jul 2005, 22:28</code>
     *
     * @param timestamp the timestamp to format.
     * @return the formatted string.
     */
    public String formatDayYearTime(Timestamp timestamp)
    {
        return formatWithPattern(timestamp, "d MMM yyyy, HH:mm");
    }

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
    public String formatDayYearTimeZone(Timestamp timestamp)
    {
        return formatWithPattern(timestamp, "d MMM yyyy, HH:mm z");
    }

    /**
     * Format an interval.
     *
     * <p>Examples of some strings that this method might return: <code>5d 8h 47m</code> or <code>55s</code>.
     *
     * @param interval the interval to format.
     * @return the formatted string.
     */
    public String formatInterval(Interval interval) {
        Assert.notNull(interval);
        int days = interval.getDays();
        int hours = interval.getHoursPart();
        int minutes = interval.getMinutesPart();
        int seconds = interval.getSecondsPart();

        StringBuffer buf = new StringBuffer();

        // When the minutes part is zero the seconds are printed instead, even after days or hours:
        // 1 day and 30 s gives "1d 30s", exactly 2 h gives "2h 0s", and zero gives "0s".
        if (days > 0) buf.append(days).append("d ");
        if (hours > 0) buf.append(hours).append("h ");

        // Print the minutes if there are any, otherwise print the seconds.
        if (minutes > 0)
        {
            buf.append(minutes).append("m");
        }
        else
        {
            buf.append(seconds).append("s");
        }

        return buf.toString();
    }

    public String formatIntervalCompact(Interval interval)
    {
        return formatIntervalParts(interval.getDays(), interval.getHoursPart(), interval.getMinutesPart(), interval.getSecondsPart());
    }

    private String formatIntervalParts(int days, int hours, int minutes, int seconds)
    {
        StringBuffer buf = new StringBuffer();

        // With days present the seconds are dropped and nothing is padded: 1 day 5 min gives "1d
        // 0h 5m".
        if (days > 0) {
            buf.append(days).append("d ");

            buf.append(hours).append("h ");

            buf.append(minutes).append("m");

            return buf.toString();
        }

        String prefix_hours = "";
        String prefix_minutes = "";
        String prefix_seconds = "";
        if (hours < 10) {
            prefix_hours = "0";
        }

        if (minutes < 10){
            prefix_minutes = "0";
        }

        if (seconds < 10) {
            prefix_seconds =  "0";
        }

        // Minutes and seconds are always two digits; hours are added only when non-zero. 187,000
        // ms gives "03:07" and 3,723,000 ms gives "01:02:03".
        StringBuffer remainingBuff = new StringBuffer(prefix_minutes).append(minutes).append(":").append(prefix_seconds).append(seconds);

        if (hours > 0) {
            return new StringBuffer(prefix_hours).append(hours).append(":").append(remainingBuff.toString()).toString();
        }
        
        return remainingBuff.toString();
    }


    /**
     * Format time into minutes and seconds. Given language as in parameter.
     *
     */
    public String formatMinutesSeconds(long timeInMillis, MessageProvider language)
    {
        int seconds = this.secondsOfMinute(timeInMillis);

        // These are total minutes, not minutes within the hour: 3,700,000 ms gives 61 minutes and
        // 40 seconds. Zero time gives an empty string.
        int minutes = totalMinutes(timeInMillis);
        StringBuffer buff = new StringBuffer();

        if (minutes > 0){

            Message msg = language.get(TranslationKey.DATEANDTIME_MINUTES).copy();
            msg.addParam(Integer.toString(minutes));
            buff.append(msg.format());
        }

        if (seconds > 0){

            if (minutes > 0) {
                buff.append(" ");
            }

            Message msg = language.get(TranslationKey.DATEANDTIME_SECONDS).copy();
            msg.addParam(Integer.toString(seconds));
            buff.append(msg.format());
        }
    
        return buff.toString();
    
    }
    
    /**
     * Format the timeInMillis into minutes and seconds format. If long hours, format
     * in the hours format also. If short hours (less than an hour), format in minutes
     * and seconds.
     *
     * @param timeInMillis the time in milliseconds
     * @return formatted string.
     */
    public String formatDuration(long timeInMillis)
    {
        // The same unit letter is used for singular and plural, so 3,725,000 ms gives "1h 2m 5s".
        return formatDurationWords(timeInMillis, "h", "h", "m", "m", " ", "s", "s");
    }

    private String formatDurationWords(long timeInMillis, String hourPlural, String hourSingular, String minutePlural, String minuteSingular, String separator, String secondsPlural, String secondsSingular)
    {
        int seconds = this.secondsOfMinute(timeInMillis);
        int minutes = this.minutesOfHour(timeInMillis);
        int hours = this.totalHours(timeInMillis);
        StringBuffer buff = new StringBuffer();

        if (hours > 0)
        {
            buff.append(hours);
            if (hours > 1)
            {
                buff.append(hourPlural);
            }
            else
            {
                buff.append(hourSingular);
            }
        }

        if (minutes >= 0)
        {
            if (hours > 0)
            {
                // Zero minutes are skipped rather than printed, so 3,605,000 ms gives "1h 5s".
                if (minutes > 0)
                {
                    buff.append(separator);
                    buff.append(minutes);
                    if (minutes > 1)
                    {
                        buff.append(minutePlural);
                    }
                    else
                    {
                        buff.append(minuteSingular);
                    }
                }
            }
            else
            {
                if (minutes > 0)
                {
                    buff.append(minutes);
                    if (minutes > 1) {
                        buff.append(minutePlural);
                    } else {
                        buff.append(minuteSingular);
                    }
                }
            }
        }

        if (seconds >= 0)
        {
            if (((minutes > 0) || (hours > 0)))
            {
                if (seconds > 0)
                {
                    buff.append(separator);
                    buff.append(seconds);
                    if (seconds > 1)
                    {
                        buff.append(secondsPlural);
                    }
                    else
                    {
                        buff.append(secondsSingular);
                    }
                }
            }
            else
            {
                // With no hours and no minutes the seconds are always printed, even at zero: both
                // 0 and 500 ms give "0s".
                buff.append(seconds);
                if (seconds > 1)
                {
                    buff.append(secondsPlural);
                }
                else
                {
                    buff.append(secondsSingular);
                }
            }
        }

        return buff.toString();
    }

    private int secondsOfMinute(long timeInMillis)
    {
        int seconds = (int) (timeInMillis / 1000);
        // The remainder keeps the sign of the dividend, so negative input gives negative parts.
        return (seconds % 60);

    }


    private int totalMinutes(long timeInMillis)
    {
        return ((int) ((timeInMillis / 1000) / 60));
    }


    private int minutesOfHour(long timeInMillis)
    {
        int minutes = this.totalMinutes(timeInMillis);

        return (minutes % 60);
    }


    private int totalHours(long timeInMillis)
    {
        // Total hours, not wrapped at 24: 90,000,000 ms gives 25.
        return (int) (timeInMillis / MILLIS_PER_HOUR);
    }


    private String formatWithPattern(Timestamp timestamp, String pattern)
    {
        String result = "";

        long millis = timestamp.getMillis();
        // Zero and negative millis give an empty string, so the epoch and anything before it are
        // never formatted.
        if (millis > 0) {
            result = formatMillisWithPattern(millis, pattern);
        }

        return result;
    }

    private String formatMillisWithPattern(long millis, String pattern)
    {
        SimpleDateFormat sdf = (SimpleDateFormat) formatCache.get(pattern);
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, locale);
            formatCache.put(pattern, sdf);
        }
        return sdf.format(new Date(millis));
    }

}

package time;

/**
 * Countdown with an unbounded lifetime.
 */
public class UnboundedCountdown extends Countdown
{
    public UnboundedCountdown()
    {
        super(new Clock(), 0);
    }

    public long getRemaining()
    {
        // Always -1, whether or not the countdown was started, paused or stopped. A finished
        // Countdown reports 0, so callers can tell the two apart.
        return -1;
    }
}

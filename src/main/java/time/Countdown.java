package time;

import app.log.Logger2;
import common.Assert;

/**
 * A CountDown is a utility class that may be used to start a time countdown.
 */
public class Countdown
{
    private Clock clock;
    private long length;
    private long endTime;
    private boolean paused = false;
    private long pausedRemaining;
    private boolean running = false;

    /**
     * Create a CountDown.  The clock must not be null.
     *
     * @param clock the clock
     * @param length the length of the countdown in milliseconds
     */
    public Countdown(Clock clock, long length)
    {
        Assert.assertTrue(clock != null, "The clock must not be null.");

        // A negative length is logged but kept; once started, getRemaining clamps it to 0.
        if (length < 0)
        {
            Logger2.getInstance().error("The countdown time length is less than 0: " + length);
        }

        this.length = length;
        this.clock = clock;
    }

    /**
     * Starts the countdown.
     */
    public void start()
    {
        // The end is fixed against the clock at start, so a later setTime on the same clock
        // changes what remains.
        endTime = clock.currentMillis() + length;
        running = true;
    }

    /**
     * Pause the countdown.
     */
    public void pause()
    {
        // Must be read before paused is set, or getRemaining would return the old pausedRemaining.
        pausedRemaining = getRemaining();
        paused = true;
    }

    /**
     * Resume the countdown.
     */
    public void resume()
    {
        // The new end is measured from now, so time spent paused is not counted.
        endTime = clock.currentMillis() + pausedRemaining;
        paused = false;
    }

    /**
     * Returns the remaining time in milliseconds. If the countdown hasn't been started or has finished, return 0.
     *
     * @return the remaining time in milliseconds.
     */
    public long getRemaining()
    {
        if (!running) return 0;         // Non-started countdown
        if (paused) return pausedRemaining;
        
        long remaining = endTime - clock.currentMillis();

        // An expired countdown reports 0, never a negative time.
        if (remaining < 0) remaining = 0;

        return remaining;
    }

    /**
     * Stops the countdown timer (state becomes "Not Running").
     */
    public void stop()
    {
        this.running = false;
    }
}

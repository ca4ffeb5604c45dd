package session.supervisor;

import app.payment2.SessionState;

import common.Assert;

import java.util.Random;

/**
 * A random retry policy.
 */
public class RandomRetryPolicy implements RetryPolicy
{

    /**
     * The random generator.
     */
    private Random random;

    /**
     * The min delay.
     */
    private long minDelay;

    /**
     * The max delay.
     */
    private long maxDelay;

    /**
     * Creates a new random retry policy.
     * 
     * @param min
     *            The minimum retry delay.
     * @param max
     *            The maximum retry delay.
     */
    public RandomRetryPolicy(long min, long max)
    {
        // Seeded from the clock.
        random = new Random(System.currentTimeMillis());
        Assert.assertTrue(min > 0, "The minimum retry delay for a "
                + getClass().getName() + " must be > 0");
        Assert.assertTrue(min > 0, "The maximum retry delay for a "
                + getClass().getName() + " must be > 0");
        minDelay = min;
        maxDelay = max;
    }

    /** {@inheritDoc} */
    public boolean shouldRetry(SessionState state)
    {
        boolean result = false;

        switch (state.getSession().getStatus())
        {
        // Only TECHNICAL_ERROR retries; every other status, including OK and
        // WRONG_RESPONSE_FORMAT, stops retrying.
        case TECHNICAL_ERROR:
            result = true;
            break;
        }
        return result;
    }

    /** {@inheritDoc} */
    public long nextDelay()
    {
        // Uniform in [min, max): 25000 and 35000 give 25000 to 34999 ms. nextInt needs max above
        // min or it throws.
        return minDelay + random.nextInt((int) (maxDelay - minDelay));
    }
}

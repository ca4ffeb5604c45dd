/*
 * Retry settings made of a base delay, a random jitter added to it and a retry limit, where -1
 * means no limit. Equality and hashing both go through the three-value list from getValues.
 */
package connection3;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RetryPolicy
    implements ValueProvider
{

    //       baseDelayMillis          jitterMillis       maxRetries
    public static final RetryPolicy FAST = new RetryPolicy(2000, 1000 *  3,  6);
    /**
     * FAST allows six retries and SLOW has no limit; both start from a two-second base.
     */
    public static final RetryPolicy SLOW = new RetryPolicy(2000, 1000 *  4, -1);

    private long baseDelayMillis;
    private int jitterMillis;
    private int maxRetries;

    /**
     * Seeded from the current time, so delay sequences differ between runs.
     */
    private Random random = new Random(System.currentTimeMillis());
    /**
     * -1 marks a hash not computed yet.
     */
    private int cachedHash = -1;

    RetryPolicy(long baseDelayMillis, int jitterMillis, int maxRetries)
    {
        this.baseDelayMillis = baseDelayMillis;
        this.jitterMillis = jitterMillis;
        this.maxRetries = maxRetries;
    }

    public boolean hasRetryLimit()
    {
        return maxRetries != -1;
    }

    public int getMaxRetries()
    {
        return maxRetries;
    }

    public long nextDelayMillis()
    {
        // nextInt yields 0 up to jitter minus one, so FAST gives 2000 to 4999 ms and SLOW 2000 to
        // 5999 ms.
        int randomValue = random.nextInt(jitterMillis);
        return baseDelayMillis + randomValue;
    }

    public List getValues()
    {
        List values = new ArrayList();

        values.add(Long.valueOf(baseDelayMillis));
        values.add(Integer.valueOf(jitterMillis));
        values.add(Integer.valueOf(maxRetries));

        return values;
    }

    @Override
    public boolean equals(Object other)
    {
        return ValueComparison.sameValues(this, other);
    }

    private void computeHash()
    {
        cachedHash = HashCalculator.computeHash(this);
    }

    @Override
    public int hashCode()
    {
        // Computed on first use from the value list; no method changes the fields, so the cached
        // value stays valid.
        if(cachedHash == -1)
        {
            computeHash();
        }

        return cachedHash;
    }
}

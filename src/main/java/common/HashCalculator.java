/*
 * Combines a ValueProvider's values into one hash by multiplying by 31 for each non-null value;
 * for values 1 and 2 the hash goes 0, then 1, then 31*1+2 = 33.
 */
package common;

import java.util.List;

public class HashCalculator {
    public static int computeHash(ValueProvider provider) {
        Assert.notNull(provider);
        List values = provider.getValues();

        // An empty list throws; a null entry is skipped and leaves the hash unchanged.
        if(values.size() <= 0) {
            throw new IllegalStateException("Must have at least one value to hash!");
        }

        int hash = 0;
        for (Object value : values) {
            if (value != null)
                hash = 31 * hash + value.hashCode();
        }
        return hash;
    }


}

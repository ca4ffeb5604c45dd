/*
 * Treats two objects as equal only when both have the same runtime class and their value lists are
 * equal in order.
 */
package common;

public class ValueComparison {
    public static boolean sameValues(ValueProvider me, Object other) {
        if (!(other instanceof ValueProvider)) {
            return false;
        }


        if (me.getClass() != other.getClass()) {
            return false;
        }

        ValueProvider provider = (ValueProvider) other;
        return me.getValues().equals(provider.getValues());
    }
}

/*
 * Checks that a comparator history with room for three entries sorts ascending the first time a
 * comparator is chosen and reverses the order the second time.
 */
package app.sessions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SessionComparatorTest {

    /**
     * Orders strings by length through subtraction. The lengths here are tiny, so the difference
     * cannot overflow.
     */
    private static SessionComparator byLength() {
        return new SessionComparator() {
            public int compareItems(Object o1, Object o2) {
                return ((String) o1).length() - ((String) o2).length();
            }
        };
    }

    /** Choosing the same sort column again reverses the order; the first choice sorts ascending. */
    @Test
    public void choosingTheSameComparatorTwiceReversesTheSort() {
        ComparatorHistory history = new ComparatorHistory(3);
        SessionComparator comparator = byLength();
        // The rows are a mutable copy, because history.sort reorders the given list in place and
        // the assertions read it afterwards.
        List rows = new ArrayList(Arrays.asList("ccc", "a", "bb"));

        history.add(comparator);
        history.sort(rows);
        assertEquals(Arrays.asList("a", "bb", "ccc"), rows);

        history.add(comparator);
        history.sort(rows);
        assertEquals(Arrays.asList("ccc", "bb", "a"), rows);
    }
}

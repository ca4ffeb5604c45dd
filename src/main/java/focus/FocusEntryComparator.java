package focus;

import java.util.Comparator;

/**
 * Default comparator implementation for focus entries.
 * 
 */
public class FocusEntryComparator implements Comparator
{
    /**
     * Compare two entries by their time out.
     * 
     * @param entry1 the first FocusEntry
     * @param entry2 the second FocusEntry
     * @return int the result of comparison
     */
    public int compareByTimeOut(FocusEntry entry1, FocusEntry entry2)
    {
        return entry1.getTimeOut() < entry2.getTimeOut() ? -1 : (entry1.getTimeOut() == entry2.getTimeOut() ? 0 : 1);
    }

    /**
     * Equal time outs compare as 0, so a TreeSet using this comparator treats those entries as the
     * same element.
     */
    public int compare(Object o1, Object o2)
    {
        return compareByTimeOut((FocusEntry) o1, (FocusEntry) o2);
    }
}

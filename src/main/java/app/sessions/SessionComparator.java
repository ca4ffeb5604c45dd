package app.sessions;

import java.util.Comparator;

/**
 * Base of the sortable comparators. Subclasses give the ascending order in compareItems; compare
 * swaps the arguments while the comparator is set to descending. A new comparator sorts ascending.
 */
public abstract class SessionComparator implements Comparator {
    private boolean descending;

    public int compare(Object o1, Object o2) {
        return descending ? compareItems(o2, o1) : compareItems(o1, o2);
    }

    public abstract int compareItems(Object o1, Object o2);

    public boolean isDescending() {
        return descending;
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }
}

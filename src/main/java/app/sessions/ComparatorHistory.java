/*
 * Keeps the most recently chosen comparators, up to limit, and sorts a list once per comparator,
 * oldest first. Collections.sort is stable, so the newest comparator decides the final order and
 * the earlier ones survive only as tie-breakers.
 */
package app.sessions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ComparatorHistory {

	private List comparators;

	private int limit;

	public ComparatorHistory(int limit) {
		this.comparators = new ArrayList();
		this.limit = limit;
	}

	/**
	 * An equal comparator already present is removed and the new one is appended at the end. If
	 * the old one sat in the last slot or at index limit-1 and is a SessionComparator, the new one
	 * takes the opposite direction. When size then exceeds limit, the oldest entry at index 0 is
	 * dropped.
	 */
	public void add(Comparator comparator) {
		int i = 0;
		for (Iterator it = comparators.iterator(); it.hasNext();) {
			Comparator c = (Comparator) it.next();
			if (c.equals(comparator)) {
				// Choosing the most recent comparator again flips its direction
				if ((i == limit - 1 || i == comparators.size() - 1)
						&& c instanceof SessionComparator) {
					SessionComparator oldComparator = (SessionComparator) c;
					SessionComparator newComparator = (SessionComparator) comparator;
					boolean descending = !oldComparator.isDescending();
					newComparator.setDescending(descending);
				}
				comparators.remove(c);
				break;
			}
			i++;
		}
		comparators.add(comparator);
		if (comparators.size() > limit) {
			comparators.remove(0);
		}
	}

	public void sort(List tournaments) {
		for (Iterator it = comparators.iterator(); it.hasNext();) {
			Comparator c = (Comparator) it.next();
			Collections.sort(tournaments, c);
		}
	}

}

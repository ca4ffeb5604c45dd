/*
 * Combines several comparators into one ordering: a pair is judged by the first comparator added,
 * and later ones, in the order they were added, are consulted only to break ties.
 */
package app.sessions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChainComparator extends
		SessionComparator {

	private List comparators;

	public ChainComparator() {
		super();
		comparators = new ArrayList();
	}

	public void add(Comparator comparator) {
		comparators.add(comparator);
	}

	@Override
	public int compareItems(Object obj1, Object obj2) {
		return compareFrom(0, obj1, obj2);
	}

	/**
	 * Recurses while the result is zero and more comparators remain. For example, with three
	 * comparators where the first ties and the second returns -1, the result is -1 and the third
	 * is never called. At least one comparator must be added first, since get(0) on an empty list
	 * throws.
	 */
	private int compareFrom(int index, Object obj1, Object obj2) {
		Comparator comparator = (Comparator) comparators.get(index);
		int result = comparator.compare(obj1, obj2);
		if (result == 0 && index < comparators.size() - 1) {
			result = compareFrom(index + 1, obj1, obj2);
		}
		return result;
	}

	/**
	 * Equality is by identity, so two separately built chains never count as the same entry in a
	 * ComparatorHistory.
	 */
	@Override
	public boolean equals(Object other) {
		return this == other;
	}

}

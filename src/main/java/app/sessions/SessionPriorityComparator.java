/*
 * Orders tournaments with inactive ones first. Two active ones sort by ascending rank. Two
 * inactive ones put those with currency ahead of those without and then sort by rank.
 * Non-Tournament arguments raise IllegalArgumentException.
 */
package app.sessions;

import app.client2.Tournament;

public class SessionPriorityComparator extends
		SessionComparator {

	public SessionPriorityComparator() {
		super();
	}

	@Override
	public int compareItems(Object obj1, Object obj2) {
		if (obj1 instanceof Tournament && obj2 instanceof Tournament) {
			Tournament o1 = (Tournament) obj1;
			Tournament o2 = (Tournament) obj2;
			if (o1.isActive() && o2.isActive()) {
				if (o1.getRank() > o2.getRank()) {
					return 1;
				} else if (o1.getRank() == o2.getRank()) {
					return 0;
				} else {
					return -1;
				}
			} else if (o1.isActive() && !o2.isActive()) {
				return 1;
			} else if (!o1.isActive() && o2.isActive()) {
				return -1;
			} else {
				if (!o1.hasCurrency() && o2.hasCurrency()) {
					return 1;
				} else if (o1.hasCurrency() && !o2.hasCurrency()) {
					return -1;
				}
				if (o1.getRank() > o2.getRank()) {
					return 1;
				} else if (o1.getRank() == o2.getRank()) {
					return 0;
				} else {
					return -1;
				}
			}
		}
		throw new IllegalArgumentException("Illegal comparison.");
	}

}

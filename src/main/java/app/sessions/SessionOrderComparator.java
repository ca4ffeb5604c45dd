/*
 * Orders tournaments in stages. A null on either side counts as a tie. Active tournaments come
 * after inactive ones and sort by rank. Two inactive ones are ordered by null Credits, then by
 * currency presence, then by Credits in descending order, then by nickname.
 */
package app.sessions;

import app.client2.Tournament;
import app.i18n.Credits;

public class SessionOrderComparator extends
		SessionComparator {

	public SessionOrderComparator() {
	}

	@Override
	public int compareItems(Object obj1, Object obj2) {
		if (obj1 == null || obj2 == null) {
			return 0;
		} else if (obj1 instanceof Tournament && obj2 instanceof Tournament) {
			Tournament o1 = (Tournament) obj1;
			Tournament o2 = (Tournament) obj2;
			if (o1.isActive() && o2.isActive()) {
				return Integer.valueOf(o1.getRank()).compareTo(Integer.valueOf(o2.getRank()));
			} else if (o1.isActive() && !o2.isActive()) {
				return 1;
			} else if (!o1.isActive() && o2.isActive()) {
				return -1;
			} else {
				Credits credits1 = o1.getCurrency();
				Credits credits2 = o2.getCurrency();
				// A null Credits sorts before a non-null one. After that, a tournament whose
				// hasCurrency is false sorts after one whose hasCurrency is true.
				if (credits1 == null && credits2 == null) {
					return 0;
				} else if (credits1 == null) {
					return -1;
				} else if (credits2 == null) {
					return 1;
				} else {
					if (!o1.hasCurrency() && o2.hasCurrency()) {
						return 1;
					} else if (o1.hasCurrency() && !o2.hasCurrency()) {
						return -1;
					}
					// The arguments are swapped so that larger credits come first.
					int result = credits2.compareTo(credits1);
					if (result != 0) {
						return result;
					} else {
						// Equal credits: fall back to name order
						String baseName1 = o1.getNickname();
						String baseName2 = o2.getNickname();
						return baseName1.compareTo(baseName2);
					}
				}
			}
		}
		throw new IllegalArgumentException("Illegal comparison.");
	}

}

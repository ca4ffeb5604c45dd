/*
 * Orders Tournament objects by ascending getRank value. Any argument that is not a Tournament
 * raises IllegalArgumentException.
 */
package app.sessions;

import app.client2.Tournament;

public class IdComparator extends
		SessionComparator {

	public IdComparator() {
		super();
	}

	@Override
	public int compareItems(Object obj1, Object obj2) {
		if (obj1 instanceof Tournament && obj2 instanceof Tournament) {
			Tournament o1 = (Tournament) obj1;
			Tournament o2 = (Tournament) obj2;
			int id1 = o1.getRank();
			int id2 = o2.getRank();
			return Integer.valueOf(id1).compareTo(Integer.valueOf(id2));
		}
		throw new IllegalArgumentException("Illegal comparison.");
	}

}

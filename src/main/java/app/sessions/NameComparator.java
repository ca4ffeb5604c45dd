/*
 * Orders Player objects by nickname using String.compareTo, so the order is case-sensitive.
 * Non-Player arguments raise IllegalArgumentException.
 */
package app.sessions;

import app.client2.Player;

public class NameComparator extends
		SessionComparator {

	public NameComparator() {
		super();
	}

	@Override
	public int compareItems(Object obj1, Object obj2) {
		if (obj1 instanceof Player && obj2 instanceof Player) {
			Player o1 = (Player) obj1;
			Player o2 = (Player) obj2;
			return o1.getNickname().compareTo(o2.getNickname());
		}
		throw new IllegalArgumentException("Illegal comparison.");
	}

}

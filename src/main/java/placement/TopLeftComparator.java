/*
 * Orders placements by row and then by column, with smaller y first and, at equal y, smaller x
 * first, so items sort top to bottom and left to right.
 */
package placement;

import java.awt.Point;
import java.util.Comparator;
import geometry.Placement;

public class TopLeftComparator
	implements Comparator
{
	public int compareByPosition(Placement a, Placement b)
	{
		Point	positionA = a.getLocation();
		Point	positionB = b.getLocation();
		
		if (positionA.y < positionB.y
			|| (positionA.y == positionB.y && positionA.x < positionB.x))
			return -1;
		else if (positionA.y == positionB.y && positionA.x == positionB.x)
			return 0;
		else
			return 1;
	}
	
	/**
	 * Both arguments must be Placement; any other type throws ClassCastException.
	 */
	public int compare(Object a, Object b)
	{
		return compareByPosition((Placement) a, (Placement) b);
	}
}

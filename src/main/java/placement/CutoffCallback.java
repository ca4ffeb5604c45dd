/*
 * Passes moves to a PositionSetter only for indices below the limit, so items at or past the limit
 * keep their location and height.
 */
package placement;

import java.awt.Point;
import geometry.Placement;
import layout.Mover;

public class CutoffCallback
	implements Mover
{
	private int	limit;
	private Mover	next;
	
	public CutoffCallback(int limit)
	{
		this.limit = limit;
		this.next = new PositionSetter();
	}
	
	public void move(Placement item, Point location, int padding, int index)
	{
		if (index < limit)
			next.move(item, location, padding, index);
	}
}

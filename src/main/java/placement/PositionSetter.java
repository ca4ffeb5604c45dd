/*
 * Carries out a layout move by setting the item's location and using the padding argument as its
 * new height.
 */
package placement;

import java.awt.Point;
import geometry.Placement;
import layout.Mover;

public class PositionSetter
	implements Mover
{
	public void move(Placement item, Point location, int padding, int index)
	{
		item.setLocation(location);
		item.setHeight(padding);
	}
}

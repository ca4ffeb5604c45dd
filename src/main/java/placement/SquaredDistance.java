/*
 * Squared straight-line distance with no square root: (0,0) to (3,4) gives 25.
 */
package placement;

import java.awt.Point;
import layout.DistanceMetric;

public class SquaredDistance
	implements DistanceMetric
{
	public int distance(Point a, Point b)
	{
		int	dx = b.x - a.x;
		int	dy = b.y - a.y;
			
		return dx * dx + dy * dy;
	}
}

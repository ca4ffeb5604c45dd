/*
 * Straight-line distance truncated to int, taken from the squared distance: (0,0) to (3,4) gives
 * 5.
 */
package placement;

import java.awt.Point;
import layout.DistanceMetric;

public class EuclideanDistance
	implements DistanceMetric
{
	public int distance(Point a, Point b)
	{
		return (int) Math.sqrt(new SquaredDistance().distance(a, b));
	}
}

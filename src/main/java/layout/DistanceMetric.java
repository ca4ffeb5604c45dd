/*
 * Measures the integer distance between two points for move tallies.
 */
package layout;

import java.awt.Point;

public interface DistanceMetric {
    int distance(Point from, Point to);
}

/*
 * Receives notice that something moved from one point to another.
 */
package layout;

import java.awt.Point;

public interface PointTracker {
    void move(Point from, Point to);
}

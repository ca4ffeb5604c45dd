/*
 * Contract for moving a placement given a point, margin and padding.
 */
package layout;

import java.awt.Point;

import geometry.Placement;

public interface Mover {
    void move(Placement item, Point from, int margin, int padding);
}

/*
 * Mover that ignores every move request and leaves the placement untouched.
 */
package layout;

import java.awt.Point;

import geometry.Placement;

public class NoopMover implements Mover {
    public void move(Placement item, Point to, int margin, int padding) {
        // no-op
    }
}

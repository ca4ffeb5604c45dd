/*
 * Placement wrapper that passes read calls through to the wrapped item and turns setLocation into
 * a move report to its owner tracker.
 */
package layout;

import java.awt.Insets;
import java.awt.Point;

import geometry.Placement;

public class ForwardingItem implements Placement {
    private PointTracker owner;
    private Placement item;

    public ForwardingItem(PointTracker owner, Placement item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Reports a move that starts at the wrapped item's current location; the wrapped item's
     * location is not set here.
     */
    public void setLocation(Point to) {
        owner.move(getLocation(), to);
    }

    public Point getLocation() {
        return item.getLocation();
    }

    /**
     * Height changes are ignored.
     */
    public void setHeight(int value) {
    }

    public int getHeight() {
        return item.getHeight();
    }

    public int widthForHeight(int height) {
        return item.widthForHeight(height);
    }

    public Insets getInsets() {
        return item.getInsets();
    }

    public int scaleFor(int width) {
        return item.scaleFor(width);
    }
}

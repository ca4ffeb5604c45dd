/*
 * Shrinks a rectangle by insets, returning a new Rectangle and leaving the argument unchanged.
 */
package app.graphics;

import common.Assert;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

/** Utility methods for rectangles. */

public class RectangleUtils {
    public static Rectangle shrinkByInsets(Rectangle r, Insets insets) {
        Assert.notNull(r);
        Assert.notNull(r);
        // For (0, 0, 100, 50) and insets of 5 on each side the result is (5, 5, 90, 40); insets
        // wider than r give a negative size.
        int width = insets.left + insets.right;
        int height = insets.top + insets.bottom;
        return new Rectangle(new Point(r.x + insets.left, r.y + insets.top),
            new Dimension(r.width - width, r.height - height));
    }
}

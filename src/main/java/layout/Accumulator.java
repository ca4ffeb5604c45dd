/*
 * Sums the distances that placement items are asked to move. The constructor wraps each item in a
 * ForwardingItem that reports setLocation calls to move, which adds the metric's distance to the
 * running total returned by getTotal.
 */
package layout;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import geometry.Placement;

public class Accumulator implements PointTracker {
    private DistanceMetric metric;
    private int total;
    private List items;

    public Accumulator(DistanceMetric metric, List items) {
        this.metric = metric;
        this.total = 0;
        this.items = new ArrayList();
        // Each element must be a Placement, or the cast throws ClassCastException.
        for (Object raw : items) {
            Placement item = (Placement) raw;
            this.items.add(new ForwardingItem(this, item));
        }
    }

    public void move(Point from, Point to) {
        total += metric.distance(from, to);
    }

    public List getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}

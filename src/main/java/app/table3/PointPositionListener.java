/*
 * Casts each value it is given to Point and passes it to the card view's moveTo.
 */
package app.table3;

import app.animation.ValueListener;
import java.awt.Point;

final class PointPositionListener implements ValueListener {

    private CardView seat;

    PointPositionListener(CardView seat) {
        this.seat = seat;
    }

    public void updatePosition(Point position) {
        seat.moveTo(position);
    }

    /**
     * A value that is not a Point fails with ClassCastException before the view moves.
     */
    public void accept(Object value) {
        updatePosition((Point) value);
    }
}

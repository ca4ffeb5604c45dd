/*
 * Straight-line point interpolation: delta is computed once, and each call rounds start + t·delta
 * per axis. From (0,0) to (10,5) at t = 0.5 this gives (5,3), since 2.5 rounds up.
 */
package app.animation;

import java.awt.Point;

public class PointLerp implements PointInterpolator {

    private Point start;
    private Point delta;


    public PointLerp(Point a, Point b) {
        this.start = a;
        this.delta = new Point(b.x - a.x, b.y - a.y);
    }

    @Override
    public Point interpolate(float t) {
        return new Point(Math.round(start.x + t * delta.x), Math.round(start.y + t * delta.y));
    }
}

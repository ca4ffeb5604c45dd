/*
 * Ignores t and always returns the inner interpolator's point at 1.0, so a disabled point
 * animation shows its end position.
 */
package app.animation;

import java.awt.Point;

class PointFinalValueInterpolator implements Interpolator {

    final Interpolator inner;

    PointFinalValueInterpolator(Interpolator inner) {
        this.inner = inner;
    }

    @Override
    public Point interpolate(float t) {
        return (Point) inner.interpolate(1.0f);
    }
}

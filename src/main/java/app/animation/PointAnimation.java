/*
 * Point-valued BaseAnimation that rests at originPoint; when disabled, it jumps straight to the
 * final point through PointFinalValueInterpolator.
 */
package app.animation;

import java.awt.Point;
import util.time.Clock;

public class PointAnimation extends BaseAnimation {

    public PointAnimation(Clock clock, Interpolator interpolator, Point originPoint, long duration) {
        super(clock, interpolator, new PointFinalValueInterpolator(interpolator), originPoint, duration);
    }
}

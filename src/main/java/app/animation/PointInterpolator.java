/*
 * Interface with no methods of its own, grouping interpolators that produce Points.
 */
package app.animation;

public interface PointInterpolator extends Interpolator {
}

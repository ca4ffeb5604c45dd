package app.animation;

import java.awt.Point;

/**
 * Creates PointLerp interpolators for timelines whose values are java.awt.Point. create casts both
 * values, so any other type throws ClassCastException.
 */
final class PointInterpolatorFactory implements InterpolatorFactory
{
public Interpolator createPointInterpolator(final Point point1, final Point point2) { return new PointLerp(point1, point2); }

@Override public Interpolator create(Object startValue, Object endValue)
{
final Point startPosition = (Point) startValue;
final Point targetPosition = (Point) endValue;
return createPointInterpolator(startPosition, targetPosition);
}
}

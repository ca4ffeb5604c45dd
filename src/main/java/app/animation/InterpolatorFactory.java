package app.animation;

/**
 * Builds an interpolator running from a start value to an end value.
 */
public interface InterpolatorFactory
{
Interpolator create(Object start, Object end);
}

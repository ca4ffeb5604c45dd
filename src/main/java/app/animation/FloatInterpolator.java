package app.animation;

/**
 * Marker subtype of Interpolator used for float time curves and easings.
 */
public interface FloatInterpolator extends Interpolator
{
}

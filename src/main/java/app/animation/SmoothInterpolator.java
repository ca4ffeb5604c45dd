package app.animation;

/**
 * Joins the plain curve and its EaseOut form through a SplitInterpolator at the given time, 0.5 by
 * default.
 */
class SmoothInterpolator extends Easing
{
public SmoothInterpolator(FloatInterpolator interpolator, float time) { super(new SplitInterpolator(new Easing(interpolator), new EaseOut(interpolator), time)); }
public SmoothInterpolator(FloatInterpolator interpolator) { this(interpolator, 0.5f); }
}

/*
 * Float interpolator that wraps another float curve, plus shared preset easings. Each preset pairs
 * a base curve (quadratic, EaseInCubic or EaseInQuartic) with plain delegation, an EaseOut or
 * EaseIn wrapper, or a SmoothInterpolator split at the midpoint.
 */
package app.animation;

public class Easing implements FloatInterpolator
{
public static final Easing LINEAR = new Easing(new LinearEasing());
public static final Easing EASE_IN_QUAD = new Easing(new QuadraticInterpolator());
public static final Easing REVERSE_QUAD = new EaseOut(new QuadraticInterpolator());
public static final Easing PING_PONG_QUAD = new SmoothInterpolator(new QuadraticInterpolator());
public static final Easing REPEAT_QUAD = new EaseIn(new QuadraticInterpolator());
public static final Easing CUBIC = new Easing(new EaseInCubic());
public static final Easing REVERSE_CUBIC = new EaseOut(new EaseInCubic());
public static final Easing PING_PONG_CUBIC = new SmoothInterpolator(new EaseInCubic());
public static final Easing EXPONENTIAL = new Easing(new EaseInQuartic());
public static final Easing REVERSE_EXPONENTIAL = new EaseOut(new EaseInQuartic());
public static final Easing PING_PONG_EXPONENTIAL = new SmoothInterpolator(new EaseInQuartic());

private FloatInterpolator delegate;
Easing(FloatInterpolator delegate) { this.delegate = delegate; }
/**
 * Delegates directly. The cast throws ClassCastException if the delegate returns anything other
 * than a Float.
 */
public Float interpolate(float time) { return (Float) delegate.interpolate(time); }
}

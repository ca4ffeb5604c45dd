package app.animation;

/**
 * Squares time, so progress starts slowly: 0.5 maps to 0.25.
 */
class QuadraticInterpolator implements FloatInterpolator
{
public Float interpolate(float time) { return time * time; }
}

package app.animation;

/**
 * Rounds sin(pi * t): 0 near both ends and 1 for t from 1/6 to 5/6.
 */
class RoundedSineInterpolator implements FloatInterpolator
{
public Float interpolate(float f) { return (float) Math.round(Math.sin(f * 3.141592653589793)); }
}

/*
 * Maps time linearly from start to end. For example, start 10 and end 30 at time 0.25 gives 10 +
 * 0.25 * 20 = 15.
 */
package app.animation;

public class LinearInterpolator implements FloatInterpolator
{
private float start;
private float range;

public LinearInterpolator(float start, float end)
{
this.start = start;
range = end - this.start;
}

public Float interpolate(float time) { return start + time * range; }
}

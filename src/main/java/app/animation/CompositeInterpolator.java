/*
 * Remaps time through a float easing before sampling the source interpolator. For example, a
 * quadratic modifier turns time 0.5 into 0.25 for the source.
 */
package app.animation;

public class CompositeInterpolator implements Interpolator
{
private Interpolator m_source;
private FloatInterpolator m_timeModifier;

public CompositeInterpolator(final Interpolator source, final FloatInterpolator timeModifier)
{
m_source = source;
m_timeModifier = timeModifier;
}

public Object interpolate(final float time)
{
final float modifiedTime = (Float) m_timeModifier.interpolate(time);
return m_source.interpolate(modifiedTime);
}
}

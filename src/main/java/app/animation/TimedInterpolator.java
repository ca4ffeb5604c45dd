package app.animation;

import util.time.Clock;

/**
 * Clock-driven BaseAnimation. The shorter constructor uses a FinalValueInterpolator over the same
 * interpolator as the disabled-state interpolator.
 */
public class TimedInterpolator extends BaseAnimation
{
public TimedInterpolator(Clock clock, Interpolator interpolator, float interpolatedValue, long currentTime) { this(clock, interpolator, new FinalValueInterpolator(interpolator), interpolatedValue, currentTime); }

public TimedInterpolator(Clock clock, Interpolator enabledInterpolator, Interpolator disabledInterpolator, float interpolatedValue, long currentTime)
{
super(clock, enabledInterpolator, disabledInterpolator, interpolatedValue, currentTime);
}
}

/*
 * Wraps a TimedInterpolator in a LoopingAnimation, using SineBump when enabled and
 * RoundedSineInterpolator when disabled.
 */
package app.animation;

import util.time.Clock;

public class SineAnimation extends LoopingAnimation {

    public SineAnimation(Clock clock, long duration, float endValue) {
        super(new TimedInterpolator(clock, new SineBump(), new RoundedSineInterpolator(), endValue, duration));
    }
}

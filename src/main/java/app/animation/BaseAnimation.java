/*
 * Time-driven animation core: after start, elapsed clock time divided by duration gives progress
 * in [0, 1], which the enabled or disabled interpolator turns into a value. Before start or after
 * stop, the rest value is returned and isFinished is true.
 */
package app.animation;

import util.time.Clock;

public abstract class BaseAnimation implements Animation2 {

    private Clock clock;

    private boolean started;

    private boolean enabled;

    private long startTime;

    private long lastElapsed;

    private long duration;

    private Interpolator enabledInterpolator;
    private Interpolator disabledInterpolator;

    Object restValue;

    /**
     * Every instance begins unstarted and enabled; the duration check runs only when assertions
     * are on.
     */
    public BaseAnimation(Clock clock, Interpolator enabledInterpolator, Interpolator disabledInterpolator, Object restValue, long duration) {
        assert duration > 0 : "Duration must be > 0";

        this.clock = clock;
        this.enabledInterpolator = enabledInterpolator;
        this.disabledInterpolator = disabledInterpolator;
        this.duration = duration;
        this.restValue = restValue;
        this.started = false;
        this.enabled = true;
    }

    /**
     * Copies configuration only: the copy is unstarted and enabled whatever the original's state.
     */
    public BaseAnimation(BaseAnimation original) {
        this(original.clock, original.enabledInterpolator, original.disabledInterpolator, original.restValue, original.duration);
    }

    public Object valueAtTime(long time) {
        Object result;
        if (started) {
            float progress = progress(time);
            if (isEnabled())
                result = enabledInterpolator.interpolate(progress);
            else
                result = disabledInterpolator.interpolate(progress);
        } else {
            result = restValue;
        }
        return result;
    }

    public Object currentValue() {
        if (started) {
            return valueAtTime(elapsedTime());
        } else {
            return restValue;
        }
    }

    public boolean isRunning() {
        return started;
    }

    public boolean isFinished() {
        if (!started) {
            return true;
        } else {
            return elapsedTime() >= duration;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Object getRestValue() {
        return restValue;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Progress is clamped at 1: 1000 ms into an 800 ms run gives 1.0, not 1.25.
     */
    private float progress(long time) {
        return Math.min(1.0f, time / (float) duration);
    }

    protected long elapsedTime() {
        long now = clock.now();
        long momentaryElapsed = now - startTime;

        // The clock went backwards: never let the elapsed time decrease.
        if (momentaryElapsed < lastElapsed) {
            momentaryElapsed = lastElapsed;
            // Continue the animation from where we were before by resetting
            // the startTime.
            startTime = now - momentaryElapsed;
        }

        lastElapsed = momentaryElapsed;

        return momentaryElapsed;
    }

    /**
     * Resetting lastElapsed lets a restart begin at zero instead of being clamped to the previous
     * run.
     */
    public void start() {
        this.startTime = clock.now();
        this.lastElapsed = 0;
        this.started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * No method here re-enables the animation, so the disabled interpolator is used from then on.
     */
    public void disable() {
        enabled = false;
    }
}

/*
 * Builds ready-made animations by laying out keyframes on a Timeline or picking an interpolator.
 * Each one is wrapped in a TimedInterpolator for floats or a PointAnimation for points, then
 * passed through applyEnabledState. The factory shares two pieces of state with every animation it
 * creates: the clock, and the enabled flag read from user preferences. setClock and setEnabled
 * only affect animations created afterwards. Timeline keys sit on the 0-to-1 progress scale that
 * BaseAnimation feeds its interpolator, so a key at 0.5 of a 300 ms animation is reached at 150
 * ms.
 */
package app.animation;

import java.awt.Point;
import util.time.Clock;
import util.time.SystemClock;
import app.preferences.UserPreferences;

public class AnimationFactory {

    /**
     * Angles in degrees, one per cell slot; cellSlot arguments index slots 0 to 9, and any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    private static final float[] startAnglesDeg = new float[] {
            320, 5, 5, 5, 50, 140, 355, 355, 355, 230
    };

    private static final float[] startAnglesRad = new float[startAnglesDeg.length];

    private static final float[] endAnglesDeg = new float[] {
            345, 30, 30, 30, 75, 165, 330, 330, 330, 255
    };

    private static final float[] endAnglesRad = new float[endAnglesDeg.length];

    // Convert angles from degrees to radians.
    static {
        // Each value becomes deg × 2π / 360, so 180 becomes π; animateSegmentWith reads both
        // tables with one cellSlot, so the tables must keep equal lengths.
        for (int i = 0; i < startAnglesDeg.length; i++) {
            startAnglesRad[i] = (float) (2.0 * Math.PI * startAnglesDeg[i] / 360.0);
        }
        for (int i = 0; i < endAnglesDeg.length; i++) {
            endAnglesRad[i] = (float) (2.0 * Math.PI * endAnglesDeg[i] / 360.0);
        }
    }

    /**
     * Duration in milliseconds used by slideAlong, wedgeSweep, fadeIn, reverseWedgeSweep and
     * flashIn.
     */
    final int defaultDuration = 800;

    /**
     * Handed to every animation created later; setClock can replace the SystemClock installed by
     * the constructor.
     */
    private Clock clock;

    /**
     * Snapshot of the animations preference, applied once per animation at creation by
     * applyEnabledState.
     */
    private boolean enabled;

    /**
     * Registers a BooleanForwarder bound to this factory with the preferences, then reads the
     * current animations setting and installs a SystemClock.
     */
    public AnimationFactory(UserPreferences preferences) {
        preferences.addListener(new BooleanForwarder(this));

        setEnabled(preferences.getAnimationsEnabled());
        setClock(new SystemClock());
    }

    /**
     * Animations already created keep their state; only later factory calls see the new value.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * Example: holding 200 of 800 ms gives holdFraction 0.25. One LinearInterpolator from 0.25 to
     * 0 serves both the enabled and disabled modes and runs over holdDuration. Float division
     * means a totalDuration of 0 yields Infinity or NaN instead of throwing.
     */
    public Animation2 holdFraction(long holdDuration, long totalDuration) {
        float holdFraction = (float) holdDuration / totalDuration;
        LinearInterpolator interpolator = new LinearInterpolator(holdFraction, 0);
        TimedInterpolator i = new TimedInterpolator(clock, interpolator, interpolator, holdFraction, holdDuration);
        applyEnabledState(i);
        return i;
    }

    /**
     * Builds a SineAnimation with an 1800 ms duration and end value 0; the BaseAnimation return
     * type exposes getDuration and getRestValue to callers.
     */
    public BaseAnimation pulse() {
        SineAnimation animation = new SineAnimation(clock, 1800, 0);
        applyEnabledState(animation);
        return animation;
    }

    public Animation2 slideAlong(Point start, Point end, int cellSlot) {
        float interval = 0.51f;
        // Each slot starts 0.05 later, and the eased move ends at twice the start plus 0.51. For
        // slot 2, startTime is 0.101 and jiggleTime is 0.712, so the point holds at start until
        // 0.101, eases to end by 0.712, then holds end until 1.
        float startTime = 0.001f + cellSlot * 0.05f;
        float jiggleTime = startTime * 2.0f + interval;

        Timeline timeline = new Timeline(new PointInterpolatorFactory());
        timeline.addValue(0, start);
        timeline.addValue(startTime, start);
        timeline.addValueWithModifier(jiggleTime, end, Easing.PING_PONG_QUAD);
        timeline.addValue(1, end);

        return applyEnabledState(new PointAnimation(clock, timeline, end, defaultDuration));
    }

    public Animation2 wedgeSweep(int cellSlot) {
        float start = (float) Math.PI;
        float end = 0;
        float spreadDelay = 0.05f;
        // Each slot delays the π-to-0 sweep by 0.05, and the sweep always spans about 0.33; slot 3
        // runs from 0.6 to 0.93 of 800 ms.
        float start2 = 0.45f + spreadDelay * cellSlot;
        float end2 = start2 + 0.32999998f;
        return applyEnabledState(floatTween(start, end, start2, end2, defaultDuration));
    }

    // Tween from 0.1 to 1.0.
    public Animation2 fadeIn() {
        float starting = 0.1f;
        float target = 1.0f;
        // The tween starts at 0.2 and ends at 0.7, so over 800 ms it runs from 160 ms to 560 ms.
        float fadeIn = 0.2f;
        float fadeLength = 0.5f;
        return applyEnabledState(floatTween(starting, target, fadeIn, fadeIn + fadeLength, defaultDuration));
    }

    public Animation2 reverseWedgeSweep(int cellSlot) {
        float start = -(float) Math.PI;
        float end = 0;
        float spreadDelay = 0.05f;
        float start2 = 0.1f + spreadDelay * cellSlot;
        // end2 simplifies to 0.66 for every slot, so only the start varies: slot 2 sweeps from -π
        // at 0.2 up to 0 at 0.66.
        float end2 = start2 + (0.66f - start2);
        return applyEnabledState(floatTween(start, end, start2, end2, defaultDuration));
    }

    /**
     * Rises linearly from 0 to 1 in the first quarter, 200 ms of 800, then stays at 1; the rest
     * value is also 1.
     */
    public Animation2 flashIn() {
        float startTime = 0;
        float fullTime = 0.25f;
        float endTime = 1;
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(startTime, 0f);
        timeline.addValue(fullTime, 1f);
        return applyEnabledState(new TimedInterpolator(clock, timeline, 1f, defaultDuration));
    }

    /**
     * Builds the two-key float timeline with rest value end; callers apply the enabled state
     * themselves.
     */
    private TimedInterpolator floatTween(float start, float end, float startTime, float endTime, long duration) {
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(startTime, start);
        timeline.addValue(endTime, end);
        return new TimedInterpolator(clock, timeline, end, duration);
    }

    /**
     * Unlike the other point moves this one rests at start, and PointLerp supplies a straight path
     * with no easing.
     */
    public Animation2 linearPointMove(Point start, Point end, int duration) {
        return applyEnabledState(new PointAnimation(clock, new PointLerp(start, end), start, duration));
    }

    /**
     * Plain linear tween whose rest value is 0, whereas tweenFloatsTimed passes end as the rest
     * value.
     */
    public Animation2 tweenFloats(float start, float end, int duration) {
        return applyEnabledState(new TimedInterpolator(clock, new LinearInterpolator(start, end), 0, duration));
    }

    /**
     * Eases from start to end across the whole 300 ms, with PING_PONG_QUAD on the final key.
     */
    public Animation2 pointMove(Point start, Point end) {

        Timeline timeline = new Timeline(new PointInterpolatorFactory());
        timeline.addValue(0, start);
        timeline.addValueWithModifier(1, end, Easing.PING_PONG_QUAD);

        return applyEnabledState(new PointAnimation(clock, timeline, end, 300));
    }

    public Animation2 toggleFloat(boolean delay, float fromValue, float toValue) {
        // With delay false both keys hold toValue, so the value stays constant. With delay true it
        // moves from fromValue to toValue by 0.55, which is 165 ms of 300.
        float startValue = delay ? fromValue : toValue;
        float k = 0.55f;
        float endValue = toValue;
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, startValue);
        timeline.addValue(k, endValue);
        return applyEnabledState(new TimedInterpolator(clock, timeline, toValue, 300));
    }

    public Animation2 floatFade(float startValue, float endValue) {
        float k = 0.55f;
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, startValue);
        timeline.addValue(k, endValue);
        return applyEnabledState(new TimedInterpolator(clock, timeline, endValue, 300));
    }

    public Animation2 jitterSwing(boolean isReverse, boolean isJiggle, int cellSlot) {

        float jitterAmount = .4f;
        // Picks the slot's start-table angle, jittered by up to ±0.2 rad when isJiggle is true,
        // else a full turn of 2π; that angle is both the target and the rest value.
        float endAnglesRadJiggled = randomizeAngle(isJiggle, startAnglesRad[cellSlot], jitterAmount);

        // Reverse swings in from π; otherwise the start and target match and the value stays put.
        float startAngle = isReverse ? (float) Math.PI : endAnglesRadJiggled;

        float animationLength = .55f;

        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, startAngle);
        timeline.addValueWithModifier(animationLength, endAnglesRadJiggled, Easing.REVERSE_QUAD);

        return applyEnabledState(new TimedInterpolator(clock, timeline, endAnglesRadJiggled, 300));
    }

    public Animation2 travelPoints(boolean isReverse, Point origin, Point start, Point end) {
        // The point reaches end at 0.075 of 4000 ms, 300 ms in, and holds it for the rest.
        return buildTravel(isReverse, origin, start, end, .04f, .075f, 4000);
    }

    public Animation2 quickTravel(boolean isReverse, Point origin, Point start, Point end) {
        return buildTravel(isReverse, origin, start, end, .5f, 1f, 300);
    }

    /**
     * Keys origin at 0 and end at end2 with REVERSE_QUAD easing; the result rests at end.
     */
    private Animation2 buildTravel(boolean isReverse, Point origin, Point start, Point end, float start2, float end2, long duration) {

        Timeline timeline = new Timeline(new PointInterpolatorFactory());
        timeline.addValue(0, origin);

        timeline.addValueWithModifier(end2, end, Easing.REVERSE_QUAD);

        return applyEnabledState(new PointAnimation(clock, timeline, end, duration));
    }

    public Animation2 slowToggle(boolean isReverse, float endAngle, float startAngle) {
        // The target is reached at 0.04 of 4000 ms, 160 ms in; quickToggle reaches it at 0.5 of
        // 300 ms, 150 ms in.
        return toggleTween(isReverse, endAngle, startAngle, .04f, 4000);
    }

    public Animation2 quickToggle(boolean isReverse, float endAngle, float startAngle) {
        return toggleTween(isReverse, endAngle, startAngle, .5f, 300);
    }

    private Animation2 toggleTween(boolean isReverse, float endAngle, float startAngle, float end2, long duration) {
        // Reverse starts from endAngle; otherwise both keys are startAngle and nothing moves.
        // Either way the value settles at startAngle.
        float initialAngleRad = isReverse ? endAngle : startAngle;

        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, initialAngleRad);
        timeline.addValue(end2, startAngle);

        return applyEnabledState(new TimedInterpolator(clock, timeline, startAngle, duration));
    }

    public Animation2 slowToggleEnds(boolean isReverse, float endAngle, float startAngle) {
        return toggleTweenEnds(isReverse, endAngle, startAngle, .04f, 4000);
    }

    public Animation2 quickToggleEnds(boolean isReverse, float endAngle, float startAngle) {
        return toggleTweenEnds(isReverse, endAngle, startAngle, .5f, 300);
    }

    private Animation2 toggleTweenEnds(boolean isReverse, float endAngle, float startAngle, float end2, long duration) {
        // Reverse tweens endAngle to startAngle. Otherwise both keys are 1.0, so the value stays
        // 1.0 while running, yet the rest value is still startAngle.
        float initialAngleRad = isReverse ? endAngle : 1.0f;
        float finalAngleRad = isReverse ? startAngle : 1.0f;

        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, initialAngleRad);
        timeline.addValue(end2, finalAngleRad);

        return applyEnabledState(new TimedInterpolator(clock, timeline, startAngle, duration));
    }

    public Animation2 animateSegment(boolean isReverse, int cellSlot) {
        return animateSegmentWith(isReverse, cellSlot, .075f, 4000);
    }

    public Animation2 animateSegmentQuick(boolean isReverse, int cellSlot) {
        return animateSegmentWith(isReverse, cellSlot, 1.0f, 300);
    }

    private Animation2 animateSegmentWith(boolean isReverse, int cellSlot, float end2, long duration) {
        float jitterAmount = .4f;

        float endAngleRad = endAnglesRad[cellSlot];
        float initialAngleRad = startAnglesRad[cellSlot];
        // isReverse chooses the jitter: true gives the slot's end angle within ±0.2 rad, false
        // gives 2π. The value moves from the slot's start angle to that target by end2, which is
        // 300 ms of 4000 for animateSegment and the full 300 ms for the quick version.
        float endAnglesRadJiggled = randomizeAngle(isReverse, endAngleRad, jitterAmount);

        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, initialAngleRad);
        timeline.addValue(end2, endAnglesRadJiggled);

        return applyEnabledState(new TimedInterpolator(clock, timeline, endAnglesRadJiggled, duration));
    }

    /**
     * Holds a until 0.0783, moves to b by 0.1533, holds b until 0.9033, then moves to c by 0.9783.
     * Over 4000 ms those keys fall at about 313, 613, 3613 and 3913 ms.
     */
    public Animation2 keyframeCurve(float a, float b, float c) {
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        float k = 0.0783f;
        float k2 = 0.1533f;
        float k3 = 0.9033f;
        float k4 = 0.9783f;
        timeline.addValue(0, a);
        timeline.addValue(k, a);
        timeline.addValue(k2, b);
        timeline.addValue(k3, b);
        timeline.addValue(k4, c);
        return applyEnabledState(new TimedInterpolator(clock, timeline, c, 4000));
    }

    /**
     * Linear float tween from f to f2 over 300 ms, resting at f2.
     */
    public Animation2 fadeBetween(float f, float f2) {
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(0, f);
        timeline.addValue(1, f2);
        return applyEnabledState(new TimedInterpolator(clock, timeline, f2, 300));
    }

    /**
     * Outputs ZeroInterpolator's value for delay ms; it skips applyEnabledState, so the preference
     * never disables it.
     */
    public Animation2 hold(long delay) {
        return new TimedInterpolator(clock, ZeroInterpolator.INSTANCE, 0, delay);
    }

    private float randomizeAngle(boolean isJiggle, float endAngleRad, float jitterAmount) {
        // Math.random() - 0.5 lies in [-0.5, 0.5), so with jitterAmount 0.4 the offset stays
        // within ±0.2 rad.
        return isJiggle ? (float) (endAngleRad + jitterAmount * (Math.random() - 0.5)) : (float) Math.PI * 2f;
    }

    /**
     * Disabling selects the animation's disabled interpolator; the same instance is returned so
     * each caller can wrap a constructor inline.
     */
    private Animation2 applyEnabledState(Animation2 animation2) {
        if (!enabled) animation2.disable();
        return animation2;
    }

    /**
     * An 80 ms move with EASE_IN_QUAD on the end key.
     */
    public Animation2 quickPointMove(Point start, Point end) {

        int duration = 80;

        Timeline timeline = new Timeline(new PointInterpolatorFactory());
        timeline.addValue(0, start);
        timeline.addValueWithModifier(1, end, Easing.EASE_IN_QUAD);

        return applyEnabledState(new PointAnimation(clock, timeline, end, duration));
    }

    public Animation2 quickFade() {
        float startValue = 0;
        float endValue = 1;
        int duration = 80;
        Timeline timeline = new Timeline(new FloatInterpolatorFactory());
        timeline.addValue(startValue, 0f);
        // The second key sits at 80 / 1000f = 0.08, so the value rises from 0 to 1 within the
        // first 0.08 of the 80 ms run.
        timeline.addValue(duration / 1000f, endValue);
        return applyEnabledState(new TimedInterpolator(clock, timeline, endValue, duration));
    }

    /**
     * Same path and easing as pointMove, but with a caller-chosen duration.
     */
    public Animation2 timedPointMove(Point start, Point end, long duration) {

        Timeline timeline = new Timeline(new PointInterpolatorFactory());
        timeline.addValue(0, start);
        timeline.addValueWithModifier(1, end, Easing.PING_PONG_QUAD);

        return applyEnabledState(new PointAnimation(clock, timeline, end, duration));
    }

    /**
     * Linear tween that passes end as the rest value, where tweenFloats passes 0.
     */
    public Animation2 tweenFloatsTimed(float start, float end, int duration) {
        return applyEnabledState(new TimedInterpolator(clock, new LinearInterpolator(start, end), end, duration));
    }
}

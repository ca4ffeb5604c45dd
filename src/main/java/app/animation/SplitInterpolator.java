/*
 * Scales the first easing's output into [0, splitValue] and the second's into [splitValue, 1],
 * each fed time rescaled to its own half.
 */
package app.animation;

// Joins two easings at a split point: the first covers [0, splitTime], the second the rest.
class SplitInterpolator implements FloatInterpolator {

    private Easing first;
    private Easing second;
    private float splitTime;
    private float splitValue;

    /**
     * Both values must lie strictly between 0 and 1, or interpolate would divide by zero at
     * splitTime 0 or 1; the asserts check this only when enabled.
     */
    public SplitInterpolator(Easing first, Easing second, float splitTime, float splitValue) {
        assert splitTime > 0 && splitTime < 1 : "Split time must be inside interval [0,1]. t=" + splitTime;
        assert splitValue > 0 && splitValue < 1 : "Split value must be inside interval [0,1]. t=" + splitValue;

        this.first = first;
        this.second = second;
        this.splitTime = splitTime;
        this.splitValue = splitValue;
    }

    public SplitInterpolator(Easing first, Easing second, float splitTime) {
        this(first, second, splitTime, 0.5f);
    }

    /**
     * Example with splitTime 0.25 and splitValue 0.5: time 0.125 gives 0.5 × first(0.5), and time
     * 0.625 gives 0.5 + 0.5 × second(0.5).
     */
    @Override
    public Float interpolate(float time) {
        return time < splitTime ? splitValue * first.interpolate(time / splitTime) : splitValue + (1.0f - splitValue) * second.interpolate((time - splitTime) / (1.0f - splitTime));
    }
}

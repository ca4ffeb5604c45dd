/*
 * Mirrors the inherited easing as 1 − f(1 − t), turning a slow start into a slow finish.
 */
package app.animation;

class EaseOut extends Easing {

    public EaseOut(FloatInterpolator tween) {
        super(tween);
    }

    @Override
    public Float interpolate(float time) {
        return 1.0f - super.interpolate(1.0f - time);
    }
}

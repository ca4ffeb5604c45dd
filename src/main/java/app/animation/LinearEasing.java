/*
 * Identity easing that returns its input unchanged, so progress maps straight to value.
 */
package app.animation;

class LinearEasing implements FloatInterpolator {

    @Override
    public Float interpolate(float time) {
        return time;
    }
}

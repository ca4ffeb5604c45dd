/*
 * Cubic ease-in that returns c³, so 0.5 maps to 0.125.
 */
package app.animation;

class EaseInCubic implements FloatInterpolator {

    @Override
    public Float interpolate(float c) {
        return c * c * c;
    }
}

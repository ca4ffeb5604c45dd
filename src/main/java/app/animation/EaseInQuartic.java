/*
 * Quartic ease-in that returns c⁴, so 0.5 maps to 0.0625.
 */
package app.animation;

class EaseInQuartic implements FloatInterpolator {

    @Override
    public Float interpolate(float c) {
        return c * c * c * c;
    }
}

/*
 * Ignores its input and always returns the inner interpolator's value at 1.0, cast to Float.
 */
package app.animation;

class FinalValueInterpolator implements Interpolator {

    final Interpolator inner;

    FinalValueInterpolator(Interpolator inner) {
        this.inner = inner;
    }

    @Override
    public Float interpolate(float x) {
        return (Float) inner.interpolate(1.0f);
    }
}

/*
 * Makes a LinearInterpolator between two Float keyframe values; the Object overload casts, so
 * non-Float arguments throw ClassCastException.
 */
package app.animation;

final class FloatInterpolatorFactory implements InterpolatorFactory {

    public FloatInterpolatorFactory() {
    }

    public Interpolator create(Float p1, Float p2) {
        return new LinearInterpolator(p1, p2);
    }

    @Override
    public Interpolator create(Object p1, Object p2) {
        return create((Float) p1, (Float) p2);
    }
}

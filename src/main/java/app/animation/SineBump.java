/*
 * Returns sin(cπ), which is 0 at both ends and peaks at 1 when c is 0.5.
 */
package app.animation;

class SineBump implements FloatInterpolator {

    @Override
    public Float interpolate(float c) {
        return (float) Math.sin(c * Math.PI);
    }
}

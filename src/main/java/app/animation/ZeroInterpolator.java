package app.animation;

/**
 * Singleton interpolator that returns 0 for every time.
 */
final class ZeroInterpolator implements Interpolator
{
public static final Interpolator INSTANCE = new ZeroInterpolator();
private ZeroInterpolator() {}
public Float interpolate(float time) { return 0.0f; }
}

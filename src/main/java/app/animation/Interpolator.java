package app.animation;

// Maps animation progress to a value.
public interface Interpolator {

    /**
     * BaseAnimation clamps the progress it passes here to at most 1.
     */
    Object interpolate(float time);
}

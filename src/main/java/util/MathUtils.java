package util;

/**
 * Comparisons of floating-point values that allow for rounding error.
 */
public final class MathUtils {

    /** Values closer than this are taken as equal. */
    public static final double EPSILON = 1.0e-6;

    private MathUtils() {
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}

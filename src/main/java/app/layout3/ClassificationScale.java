package app.layout3;

import app.frame.TransitionMath;

/**
 * A scale factor that follows the table zoom: the scale on the small table, on the normal (model)
 * table and on the large table, interpolated the same way as ClassificationPosition.
 */
public class ClassificationScale {

	private final double small;
	private final double normal;
	private final double large;

	public ClassificationScale(double small, double normal, double large) {
		this.small = small;
		this.normal = normal;
		this.large = large;
	}

	public double scaleAt(double zoom) {
		return TransitionMath.interpolate(small, normal, large, zoom);
	}
}

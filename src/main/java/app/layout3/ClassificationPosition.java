package app.layout3;

import app.frame.TransitionMath;

import java.awt.Point;

/**
 * A location that follows the table zoom: it holds the point on the small table, the point on the
 * normal (model) table and the point on the large table. Zoom 1 gives the normal point; below 1 the
 * point moves toward the small one, above 1 toward the large one (see TransitionMath).
 */
public class ClassificationPosition {

	private final Point small;
	private final Point normal;
	private final Point large;

	public ClassificationPosition(Point small, Point normal, Point large) {
		this.small = small;
		this.normal = normal;
		this.large = large;
	}

	/**
	 * Returns a new point for the given zoom, so callers may move it freely.
	 */
	public Point positionAt(double zoom) {
		return TransitionMath.interpolatePoint(small, normal, large, zoom);
	}
}

/*
 * Value point with float coordinates that callers mostly see rounded: getX, getY and toPoint all
 * return Math.round of the stored values, while equality, hashing and toString use the raw floats.
 * translate and plus return new points and leave this one untouched.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class Point2 implements ValueProvider {

	float x;
	float y;
	/**
	 * -1 marks the hash as not computed; a hash that really is -1 is recomputed on each call.
	 */
	private int cachedHash = -1;

	public static final Point2 ZERO = new Point2(0,0);
	
	public Point2(float aX, float aY) {
		this.x = aX;
		this.y = aY;
	}
	public Point2(Point another) {
		this(another.x, another.y);
	}
	public float getX() {
		return getRoundedX();
	}
	public float getY() {
		return getRoundedY();
	}
	public int getRoundedX() {
		return Math.round(x);
	}
	public int getRoundedY() {
		return Math.round(y);
	}
	public Point2 translate(int sx, int sy) {
		float newX = x + sx;
		float newY = y + sy;
		return new Point2(newX, newY);
	}
	/**
	 * The other point is rounded before it is added: (1.2, 0) plus (0.6, 0) gives (2.2, 0).
	 */
	public Point2 plus(Point2 other) {
		return translate(other.getRoundedX(), other.getRoundedY());
	}
	public Point toPoint() {
		return new Point(getRoundedX(), getRoundedY());
	}

	public String toString() {
		// Identity check, so only the shared ZERO instance prints the marker; another point at (0,
		// 0) prints its coordinates.
		if (this==ZERO) {
			return "INVALID_POSITION";
		}
		return "x=" + x + ",y=" + y;
	}
	/** Als Keys geeignet, da inhalts-basierte Äquivalenz */
	public boolean equals(Object obj) {
		return ValueComparison.sameValues(this, obj);
	}
	
	private void computeHashCode() {
		cachedHash = HashCalculator.computeHash(this);
	}
	public int hashCode() {
		if (cachedHash==-1) {
			computeHashCode();
		}
		return cachedHash;
	}
	public List getValues() {
		List values = new ArrayList();
		values.add(Float.valueOf(x));
		values.add(Float.valueOf(y));
		return values;
	}
	
}

/*
 * Rectangle stored as two Point2 corners, with integer edges obtained by rounding each corner, so
 * width and height are differences of rounded edges. The size-based constructors put the
 * bottom-right corner at the rounded top-left plus the size. Equality and the cached hash go
 * through ValueComparison and HashCalculator over the two corners.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class Rect implements ValueProvider {
	
	private Point2 topLeft;
	private Point2 bottomRight;
	private Dimension2 cachedHash = null;
	/**
	 * -1 marks the hash as not yet computed.
	 */
	private int cachedHash2 = -1;
	
	public static final Rect ZERO = new Rect(new Point2(0, 0), new Point2(0, 0));
	
	public Rect(Point2 topLeft, Point2 bottomRight) {
		setCorners(topLeft, bottomRight);
	}
	public Rect(Point2 topLeftCorner, Dimension2 dimension) {
		// Example: top-left (10.6, 4.2) with size 20x10 gives corners (10.6, 4.2) and (31, 14), so
		// getLeft is 11 and getWidth is 20.
		setCorners(topLeftCorner, new Point2(topLeftCorner.getX()+dimension.getWidth(), topLeftCorner.getY()+dimension.getHeight()));
	}
	public Rect(Point2 topLeftCorner, float width, float height) {
		// The int casts truncate, so a width of 3.9 becomes 3.
		this(topLeftCorner, new Dimension2((int)width, (int)height));
	}
	public Rect(int topLeftX, int topLeftY, int width, int height) {
		this(new Point2(topLeftX, topLeftY), new Dimension2(width, height));
	}
	/**
	 * Replaces the corners in place; because the hash is cached, a Rect should not be changed
	 * after it has been hashed or used as a key.
	 */
	public void setCorners(Point2 topLeft, Point2 bottomright) {
		this.topLeft = topLeft;
		this.bottomRight = bottomright;
	}
	public Point2 getTopLeft() {
		return topLeft;
	}
	public int getLeft() {
		return Math.round(topLeft.getX());
	}
	public int getTop() {
		return Math.round(topLeft.getY());
	}
	public int getRight() {
		return Math.round(bottomRight.getX());
	}
	public int getBottom() {
		return Math.round(bottomRight.getY());
	}
	public int getWidth() {
		return getRight()-getLeft(); 
	}
	public int getHeight() {
		return getBottom()-getTop(); 
	}
	public Rectangle toRectangle() {
		return new Rectangle(topLeft.getRoundedX(), topLeft.getRoundedY(), getWidth(), getHeight());
	}
	public List getValues() {
		List values = new ArrayList();
		values.add(topLeft);
		values.add(bottomRight);
		return values;
	}
	public String toString() {
		String topLeftText = "(" + topLeft.getX() + ", " + topLeft.getY() + ")";
		String bottomRightText = "(" + bottomRight.getX() + ", " + bottomRight.getY() + ")";
		return "[ " + topLeftText + " - " + bottomRightText + " ]";
	}
	public boolean equals(Object anotherRect) {
		return ValueComparison.sameValues(this, anotherRect);
	}
	private void computeHashCode() {
		cachedHash2 = HashCalculator.computeHash(this);
	}
	public int hashCode() {
		if (cachedHash2==-1) {
			computeHashCode();
		}
		return cachedHash2;
	}
	
}

/*
 * Holds the image, bounds, scale transform and per-seat positions of one seat layout. It turns a
 * zoom into a scale, and a seat index plus zoom into a point.
 */
package app.view;

import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

public class SeatFrame {

	private ClassificationScale transform;

	private Image image;

	private Rectangle bounds;

	/**
	 * Keys are Integer seat indexes and values are ClassificationPosition objects.
	 */
	private Map positions;

	public SeatFrame(Image image, Rectangle bounds, ClassificationScale transform, Map positions) {
		this.image = image;
		this.bounds = bounds;
		this.transform = transform;
		this.positions = positions;
	}

	public Image getImage() {
		return image;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public double scale(double zoom) {
		return transform.scaleAt(zoom);
	}

	/**
	 * A seat with no entry makes get return null, and the positionAt call then throws
	 * NullPointerException.
	 */
	public Point pointAt(double zoom, int seat) {
		return ((ClassificationPosition) positions.get(new Integer(seat))).positionAt(zoom);
	}

}

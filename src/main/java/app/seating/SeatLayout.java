/*
 * Holds the geometry and images one TableView is built from: background and table images, three
 * zoom mappers, and per-seat maps keyed by the Integer seat index. The per-seat getters take an
 * int, which autoboxes to the same Integer keys TableViewFactory puts. For an index with no entry
 * they return null.
 */
package app.seating;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.tabs.keys.ButtonSkin;

public class SeatLayout {
	private Image backgroundImage, seatImage;
	private Map seatImages;
	private Map seatPictures, seatBounds, seatScaledPositions, seatLayers;
	private Rectangle tableBounds;
	private ClassificationPosition positionMapper, pAlt;
	private ClassificationScale scaleMapper;

	public SeatLayout(Image backgroundImage, Image seatImage, Map seatBounds, Rectangle centered,
			ClassificationPosition positionMapper, ClassificationPosition pAlt, ClassificationScale scaleMapper,
			Map seatImages, Map seatPictures, Map seatLayers, Map seatScaledPositions) {
		this.backgroundImage = backgroundImage;
		this.seatImage = seatImage;
		this.seatBounds = seatBounds;
		this.tableBounds = centered;
		this.positionMapper = positionMapper;
		this.pAlt = pAlt;
		this.scaleMapper = scaleMapper;
		this.seatImages = seatImages;
		this.seatPictures = seatPictures;
		this.seatLayers = seatLayers;
		this.seatScaledPositions = seatScaledPositions;
	}

	public Image getBackgroundImage() {
		return backgroundImage;
	}

	public Image getSeatImage() {
		return seatImage;
	}

	public Rectangle getTableBounds() {
		return tableBounds;
	}

	public Point mapPosition(double zoom) {
		return positionMapper.positionAt(zoom);
	}

	public Point mapAltPosition(double zoom) {
		return pAlt.positionAt(zoom);
	}

	public double mapScale(double zoom) {
		return scaleMapper.scaleAt(zoom);
	}

	/**
	 * Reads seatScaledPositions, the ClassificationPosition that Seat uses to place its button.
	 */
	public ClassificationPosition getSeatLayer(int i) {
		return (ClassificationPosition) seatScaledPositions.get(i);
	}

	public Rectangle getSeatBounds(int i) {
		return (Rectangle) seatBounds.get(i);
	}

	/**
	 * Reads seatImages (the button skin); getSeatImage(int) reads seatPictures instead, the
	 * backdrop overlay, which can be null.
	 */
	public ButtonSkin getSeatPicture(int i) {
		return (ButtonSkin) seatImages.get(i);
	}

	public Image getSeatImage(int i) {
		return (Image) seatPictures.get(i);
	}

	/**
	 * Reads seatLayers. x rounds up and y truncates, so (101, 67) at zoom 1.25 gives (127, 83).
	 */
	public Point getScaledSeatPosition(double zoom, int i) {
		Point pos = (Point) seatLayers.get(i);
		return new Point((int) Math.ceil(pos.x * zoom), (int) (pos.y * zoom));
	}

}

/*
 * Pairs the notes menu's look with per-seat ClassificationPositions. getPosition looks up the seat
 * and asks it for its point at the given zoom, and throws NullPointerException for a seat that is
 * not in the map.
 */
package app.notes2;

import java.awt.Point;
import java.util.Map;

import app.data.TagCardLayout;
import app.layout3.ClassificationPosition;

public class MenuLayout {

	private TagCardLayout classification;
	private Map positions;

	public MenuLayout(TagCardLayout classification, Map positions) {
		super();
		this.classification = classification;
		this.positions = positions;
	}
	
	public TagCardLayout getClassification() {
		return classification;
	}

	public Point getPosition(double zoom, int selectedIndex) {
		return ((ClassificationPosition) positions.get(selectedIndex)).positionAt(zoom);
	}

}

/*
 * Per-table layout data: a background image widget, a style group and three lists indexed by seat
 * number. getOffset and getScale cast a seat's entry to its position or scale type and evaluate it
 * at a zoom value.
 */
package app.table;

import java.awt.Point;
import java.util.List;

import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.tabs.keys.ImageWidget;
import ui.tags.TagGroup;

public class TableLayout {
	
	private ImageWidget seatLayout;
	private TagGroup styleSet;
	List seats;
	List offsets;
	List scales;
	
	public TableLayout ( List offsets, TagGroup style, List seatInfo, ImageWidget seatLayout, List scales ) {
		this.offsets = offsets;
		this.styleSet = style;
		this.seats = seatInfo;
		this.seatLayout = seatLayout;
		this.scales = scales;
	}

	public ImageWidget getSeatLayout () {
		return seatLayout;
	}

	public TagGroup getStyle () {
		return styleSet;
	}

	public List getSeats () {
		return seats;
	}
	
	public Point getOffset ( double value, int seatNum ) {
		// seatNum must be a valid index into offsets and the entry must be a
		// ClassificationPosition, or the list access or the cast throws.
		return (( ClassificationPosition ) offsets.get ( seatNum )).positionAt ( value );
	}
	
	public double getScale ( double value, int seatNum ) {
		return (( ClassificationScale ) scales.get ( seatNum )).scaleAt ( value );
	}
	
}

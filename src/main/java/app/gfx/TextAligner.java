/*
 * Turns a TextAlign, a target Rect and a measured text size into the point handed to drawString,
 * which is a baseline point. Vertical offsets therefore add the text height (the ascent, in
 * TextRenderer) so the glyph tops land where intended. alignedPosition adds the offset from
 * offsetFor to the rect's top-left.
 */
package app.gfx;

/** Computes the drawing position of text inside a rectangle according to a TextAlign. */
class TextAligner {

	public Point2 alignedPosition(TextAlign align, Rect goal, int textWidth, int textHeight) {
		Point2 start = goal.getTopLeft();
		// EXACT_POSITION skips the offset, so the baseline sits on the rect's top-left corner.
		if (align!=TextAlign.EXACT_POSITION) {
			start = start.plus(offsetFor(align, goal, textWidth, textHeight));
		}
		// translate(0, 0) returns a new Point2 with the same coordinates rather than the rect's
		// own corner object.
		return start.translate(0, 0);
	}

	/**
	 * Offsets are relative to the rect's top-left and use integer division. Example: a goal of
	 * 100x40 and text 30 wide and 10 high give CENTER (50-15, 20+5) = (35, 25).
	 */
	Point2 offsetFor(TextAlign align, Rect goal, int textWidth, int textHeight) {
		if (align==TextAlign.CENTER) {
			return centerOffset(goal, textWidth, textHeight);
		} 
		if (align==TextAlign.TOP_CENTER) {
			return upperCenterOffset(goal, textWidth, textHeight);
		} 
		if (align==TextAlign.BOTTOM_CENTER) {
			return lowerCenterOffset(goal, textWidth, textHeight);
		} 
		if (align==TextAlign.TOP_LEFT) {
			return topOffset(textHeight);
		} 
		if (align==TextAlign.LEFT) {
			return verticalCenterOffset(goal, textHeight);
		} 
		if (align==TextAlign.BOTTOM_LEFT) {
			return bottomOffset(goal);
		} 
		if (align==TextAlign.RIGHT) {
			return rightOffset(goal, textWidth, textHeight);
		} 
		if (align==TextAlign.TOP_RIGHT) {
			return rightExactOffset(goal, textWidth, textHeight);
		} 
		// Reached only by direct calls, since alignedPosition never passes EXACT_POSITION here; it
		// returns absolute coordinates, not an offset.
		if (align==TextAlign.EXACT_POSITION) {
			return new Point2(goal.getLeft(), goal.getTop());
		} 
		// Any TextAlign without a branch above ends here, including any newly added constant.
		throw new IllegalStateException("Requested TextAlign is not supported or wrong: "+align);
	}
	
	private Point2 bottomOffset(Rect goal) {
		return new Point2(0, goal.getHeight());
	}
	private Point2 topOffset(int textHeight) {
		return new Point2(0, textHeight);
	}
	
	private Point2 verticalCenterOffset(Rect goal, int textHeight) {
		int verticalOffset = goal.getHeight()/2 + textHeight/2;
		return new Point2(0, verticalOffset);
	}
	private Point2 rightOffset(Rect goal, int textWidth, int textHeight) {
		int horizontalOffset = goal.getWidth()-textWidth;
		int verticalOffset = goal.getHeight()/2 + textHeight/2;
		return new Point2(horizontalOffset, verticalOffset);
	}
	private Point2 rightExactOffset(Rect goal, int textWidth, int textHeight) {
		int horizontalOffset = goal.getWidth()-textWidth;
		int verticalOffset = textHeight;
		return new Point2(horizontalOffset, verticalOffset);
	}
	private Point2 centerOffset(Rect goal, int textWidth, int textHeight) {
		int horizontalOffset = goal.getWidth()/2 - textWidth/2;
		int verticalOffset = goal.getHeight()/2 + textHeight/2;
		return new Point2(horizontalOffset, verticalOffset);
	}
	private Point2 upperCenterOffset(Rect goal, int textWidth, int textHeight) {
		int horizontalOffset = goal.getWidth()/2 - textWidth/2;
		// Upper third: a goal height of 30 and text height of 10 give 10+5 = 15.
		int verticalOffset = goal.getHeight()/3 + textHeight/2;
		return new Point2(horizontalOffset, verticalOffset);
	}
	private Point2 lowerCenterOffset(Rect goal, int textWidth, int textHeight) {
		int horizontalOffset = goal.getWidth()/2 - textWidth/2;
		// Multiplying before dividing keeps precision: a height of 50 gives 100/3 = 33, where
		// 50/3*2 would give 32.
		int verticalOffset = goal.getHeight()*2/3 + textHeight/2;
		return new Point2(horizontalOffset, verticalOffset);
	}
	
}

/*
 * Places three image elements side by side inside a constraint rectangle: the first flush left,
 * the third flush right, and the second filling the gap between them. All three take the full
 * rectangle height, the outer two keep their own widths, and the middle width is whatever remains.
 * Each layout method depends only on the given rectangle and the stored elements, so the three can
 * be called in any order.
 */
package app.layout2;

import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.gfx.Point2;
import app.gfx.Rect;

/** Layout the three image elements left, middle, right. Left and right elements
 * will have their exact original size, the middle image will be resized (stretched)
 * if necessary.
 */

public class TripartiteLayout {

	private ImageElement first;
	private ImageElement second;
	private ImageElement third;

	public TripartiteLayout(ImageElement first, ImageElement second, ImageElement third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	public ImageElement layoutFirst(Rect constr) {
		Point2 position = constr.getTopLeft();
		ImageElement element = first.withPosition(position);
		Dimension2 newSize = new Dimension2((int) first.getWidth(), constr.getHeight());
		return element.withSize(newSize);
	}

	public ImageElement layoutSecond(Rect constr) {
		Point2 position = secondOrigin(constr);
		ImageElement element = second.withPosition(position);
		int width = secondExtent(constr);
		Dimension2 newSize = new Dimension2(width, constr.getHeight());
		return element.withSize(newSize);
	}
	
	public ImageElement layoutThird(Rect constr) {
		Point2 pos = thirdOrigin(constr);
		ImageElement element = third.withPosition(pos);
		Dimension2 newSize = new Dimension2((int) third.getWidth(), constr.getHeight());
		return element.withSize(newSize);
	}
	
	private Point2 secondOrigin(Rect constr) {
		// The middle element starts where the first one ends.
		int x = (int) (constr.getLeft() + first.getWidth());
		int y = constr.getTop();
		return new Point2(x, y);
	}
	
	private Point2 thirdOrigin(Rect constr) {
		int y = constr.getTop();
		// Placing x at left + width - third width keeps the third's right edge on the rectangle's
		// right edge; for example, left 20, width 100 and third width 15 give x 105.
		int x = (int) (constr.getLeft() + constr.getWidth() - this.third.getWidth());
		return new Point2(x, y);
	}
	
	/**
	 * Example: a 100-wide rectangle with a 10-wide first and a 15-wide third leaves a middle width
	 * of 75. Each subtraction truncates to int, and a rectangle narrower than both ends together
	 * gives a negative width.
	 */
	private int secondExtent(Rect constr) {
		return (int) ((int) (constr.getWidth() - first.getWidth()) - third.getWidth());
	}
}

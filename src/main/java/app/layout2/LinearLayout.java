package app.layout2;

import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.gfx.Point2;
import app.gfx.Rect;

/** Layout the three image elements by stretching the middle horizontally (top, bottom)
 * or vertically (left, right). Left and right elements will have their exact original size, 
 * the middle image will be resized (stretched) if necessary.
 */

public class LinearLayout {
	
	private ImageElement first;
	private ImageElement second;
	private ImageElement third;

	public LinearLayout(ImageElement first, ImageElement second, ImageElement third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	/**
	 * First and third keep their original size; only the middle part is resized.
	 */
	public ImageElement layoutFirst(Rect constr) {
		Point2 position = constr.getTopLeft();
		return first.withPosition(position);
	}

	public ImageElement layoutSecond(Rect constr) {
		Point2 position = secondOrigin(constr);
		ImageElement e = second.withPosition(position);
		int height = secondExtent(constr);
		// The middle part is stretched to the constraint's full width.
		Dimension2 newSize = new Dimension2(constr.getWidth(), height);
		e = e.withSize(newSize);
		return e;
	}
	
	public ImageElement layoutThird(Rect constr) {
		Point2 pos = thirdOrigin(constr);
		return third.withPosition(pos);
	}
	
	private Point2 secondOrigin(Rect constr) {
		int x = constr.getLeft();
		int y = (int) (constr.getTop() + first.getHeight());
		return new Point2(x, y);
	}	
	
	private Point2 thirdOrigin(Rect constr) {
		int x = constr.getLeft();
		// Bottom-aligned, so the third part ends at the constraint's bottom edge.
		int y = (int) (constr.getTop() + constr.getHeight() - third.getHeight());
		return new Point2(x, y);
	}	
	
	private int secondExtent(Rect constr) {
		// Top 0, height 100, first 20, third 30 gives a middle of 50 at y=20 and third at y=70.
		// Fractions are truncated by the int casts.
		return (int) ((int) (constr.getHeight() - first.getHeight()) - third.getHeight());
	}
}

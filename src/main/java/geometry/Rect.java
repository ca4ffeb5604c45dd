package geometry;

/**
 * A screen area handed to the packers in the Sizes terms (see screenlayout.WindowArranger's
 * ScreenArea): getSpacing and getPadding are the area's width and height, getWidth and getHeight
 * its left and top.
 */
public class Rect implements Sizes {
	private final int width;
	private final int height;
	private final int left;
	private final int top;

	public Rect(int width, int height, int left, int top) {
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
	}

	public int getWidth() {
		return left;
	}

	public int getHeight() {
		return top;
	}

	public int getSpacing() {
		return width;
	}

	public int getPadding() {
		return height;
	}
}

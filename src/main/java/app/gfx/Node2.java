/*
 * Base for scene nodes: it holds a position and a size, derives width, height and a Rect bounds
 * from them, and leaves drawing to render with a RenderContext.
 */
package app.gfx;

public abstract class Node2 {

	protected Point2 position;
	protected Dimension2 size;
	
	protected Node2(Point2 position, Dimension2 size) {
		this.position = position;
		this.size = size;
	}
	
	public Point2 getPosition() {
		return position;
	}
	
	public Dimension2 getSize() {
		return size;
	}
	
	public float getWidth() {
		return getSize().getWidth();
	}
	
	public float getHeight() {
		return getSize().getHeight();
	}
	
	public Rect getBounds() {
		return new Rect(position, size);
	}
	
	public abstract void render(RenderContext context);
	
}

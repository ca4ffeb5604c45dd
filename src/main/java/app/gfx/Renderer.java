/*
 * Draws a node tree onto an AWT Graphics, giving each primitive element a fresh RenderContext. The
 * opacity set through setOpacity is copied into every context built afterwards.
 */
package app.gfx;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Iterator;
import java.util.List;

public class Renderer extends NodeRenderer {

	private float opacity = 1.0f;

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public void render(Graphics gfx, NodeSource nodeSource) {
		// Assumes the Graphics is a Graphics2D; any other kind fails with ClassCastException.
		Graphics2D	g2 = (Graphics2D) gfx;
		renderTree(g2, nodeSource.getNode());
	}

	void renderPrimitives(Graphics2D g2, List elements) {
		for (Iterator i = elements.iterator(); i.hasNext(); ) {
			Node2 element = (Node2) i.next();
			element.render(createContext(element, g2));
		}
	}

	private RenderContext createContext(Node2 element, Graphics2D g2) {
		Rect bounds = element.getBounds();
		// The visible region starts at the origin and spans the element's own width and height, so
		// the whole content is shown.
		Rect visibleBounds = new Rect(new Point2(0.0f, 0.0f), element.getWidth(), element.getHeight());
		Rect clip = clipBounds(g2, bounds);
		return new RenderContext(g2, bounds, visibleBounds, clip, opacity);
	}

	private Rect clipBounds(Graphics2D g2, Rect bounds) {
		Shape clipShape = g2.getClip();
		// With no clip set on the graphics, the element's own bounds are used as the clip.
		if (clipShape == null) {
			return bounds;
		}
		// Only the clip's bounding rectangle is kept, so a non-rectangular clip is widened to its
		// box.
		Rectangle clip = clipShape.getBounds();
		return new Rect(clip.x, clip.y, clip.width, clip.height);
	}

}

/*
 * Carries what one node needs to draw itself: the shared Graphics2D, its bounds, the part of its
 * content to show, the clip and an inherited opacity.
 */
package app.gfx;

import java.awt.Graphics2D;

public class RenderContext {
	private Graphics2D graphics;
	private Rect bounds;
	private Rect visibleBounds;
	private Rect clip;
	private float opacity;

	public RenderContext(Graphics2D graphics, Rect bounds, Rect visibleBounds, Rect clip, float opacity) {
		this.graphics = graphics;
		this.bounds = bounds;
		this.visibleBounds = visibleBounds;
		this.clip = clip;
		this.opacity = opacity;
	}

	public Graphics2D getGraphics() {
		return graphics;
	}

	public Rect getBounds() {
		return bounds;
	}

	public Rect getVisibleBounds() {
		return visibleBounds;
	}

	public Rect getClip() {
		return clip;
	}

	/**
	 * Multiplies, so opacities compound: 0.5 here and 0.5 from the element give 0.25.
	 */
	public float applyOpacity(float opacity) {
		return this.opacity * opacity;
	}
}

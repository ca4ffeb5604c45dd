/*
 * Places one bitmap in the node tree with an opacity factor. The rendered size is kept in the
 * inherited size field and the bitmap's own pixel size in size3. The with methods return this when
 * the value is unchanged and otherwise build a new element, so they never alter the one they are
 * called on. Equality and the cached hash both use position, rendered size, scale and picture.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class ImageElement extends Node2 implements ValueProvider {

	private Bitmap picture;
	private float scale;
	private Dimension2 size3;
	private int cachedHash = -1;

	public ImageElement(Point2 position, Bitmap picture) {
		this(position, picture, 1f);
	}

	ImageElement(Point2 position, Bitmap picture, float scale) {
		// Without an explicit rendered size, the bitmap's pixel size is used, so both sizes start
		// equal.
		this(position, picture, scale, new Dimension2(picture.getWidth(), picture.getHeight()));
	}

	public ImageElement(Point2 position, Bitmap picture, float scale, Dimension2 renderedSize) {
		super(position, renderedSize);
		this.picture = picture;
		this.scale = scale;
		size3 = new Dimension2(picture.getWidth(), picture.getHeight());
	}

	public ImageElement(Bitmap picture) {
		this(Point2.ZERO, picture);
	}

	public ImageElement withPosition(Point2 position) {
		if (position.equals(this.position)) {
			return this;
		}
		return new ImageElement(position, this.picture, this.scale, this.size);
	}

	public ImageElement withScale(float scale) {
		if (scale == this.scale) {
			return this;
		}
		return new ImageElement(this.position, this.picture, scale, this.size);
	}

	public ImageElement withSize(Dimension2 renderedSize) {
		if (renderedSize.equals(this.size)) {
			return this;
		}
		return new ImageElement(this.position, this.picture, this.scale, renderedSize);
	}

	public BufferedImage getImage() {
		return this.picture.getImage();
	}

	public BufferedImage getScaledImage() {
		return this.picture.scaled(this.scale);
	}

	public void render(RenderContext context) {
		final Graphics2D gfx = TextRenderer.createGraphics(context);
		// The scale acts as opacity: a context opacity of 0.5 and a scale of 0.8 give 0.4.
		TextRenderer.setAlpha(gfx, context.applyOpacity(this.scale));
		// The unscaled image is drawn; fading comes from the alpha set on the graphics rather than
		// from getScaledImage.
		TextRenderer.drawImage(gfx, this.picture.getImage(), context.getBounds(), context.getVisibleBounds());
	}

	/**
	 * Returns the bitmap's pixel width; getWidth2 returns the rendered width.
	 */
	public float getWidth() {
		return this.size3.getWidth();
	}

	public float getHeight() {
		return this.size3.getHeight();
	}

	public float getWidth2() {
		return this.size.getWidth();
	}

	public float getHeight2() {
		return this.size.getHeight();
	}

	public float getScale() {
		return scale;
	}

	public List getValues() {
		List list = new ArrayList();
		list.add(position);
		list.add(size);
		list.add(new Float(scale));
		list.add(picture);
		return list;
	}

	public boolean equals(Object o) {
		return ValueComparison.sameValues(this, o);
	}

	private void computeHash() {
		cachedHash = HashCalculator.computeHash(this);
	}

	public int hashCode() {
		// -1 marks a hash not yet computed, so a hash that really is -1 is recomputed on each
		// call.
		if (cachedHash == -1) {
			this.computeHash();
		}
		return cachedHash;
	}

}

package app.gfx;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Wraps a non-null image. The assert only runs when assertions are enabled.
 */
class BufferedPicture implements Bitmap {

	private BufferedImage image;

	BufferedPicture(BufferedImage image) {
		assert image != null : "image must be non null";
		this.image = image;
	}

	public int getWidth() {
		return this.image.getWidth(null);
	}

	public int getHeight() {
		return this.image.getHeight(null);
	}

	public BufferedImage getImage() {
		return this.image;
	}

	/**
	 * At a scale of 1 or more, the stored image is returned as is. Below that, it is drawn onto a
	 * new image at that opacity.
	 */
	public BufferedImage scaled(float scale) {
		if (scale >= 1.0f) {
			return this.image;
		}
		BufferedImage result = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D gfx = result.createGraphics();
		Composite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, scale);
		gfx.setComposite(composite);
		gfx.drawImage(this.image, 0, 0, null);
		gfx.dispose();
		return result;
	}

}

/*
 * Wraps buffered images as Bitmap values, either whole or cut into a grid through ImageSlicer.
 */
package app.gfx;

import java.awt.image.BufferedImage;

public class SpriteFactory {

	private ImageSlicer slicer;

	public SpriteFactory(boolean blurImages) {
		this.slicer = new ImageSlicer();
	}

	public Bitmap wrap(BufferedImage image) {
		return new BufferedPicture(image);
	}

	public Bitmap[] slice(BufferedImage srcImage, int slicesHorizontal, int slicesVertical) {
		// Cells come back in the slicer's row-major order, one BufferedPicture per cell.
		BufferedImage[] slices = this.slicer.sliceGrid(srcImage, slicesHorizontal, slicesVertical);
		Bitmap[] result = new Bitmap[slices.length];
		for (int i = 0; i < slices.length; i++) {
			result[i] = new BufferedPicture(slices[i]);
		}
		return result;
	}

}

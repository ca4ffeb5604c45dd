/*
 * Cuts an image into equal rectangles and copies each into its own ARGB image. sliceGrid first
 * splits by height into bands with sliceVertical, then splits each band by width with
 * sliceHorizontal, so its first count sets rows and its second sets columns. Each split requires
 * the length to divide evenly by the slice count.
 */
package app.gfx;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class ImageSlicer {

	public BufferedImage[] sliceGrid(Image image, int xSlices, int ySlices) {
		BufferedImage[] tmp = sliceVertical(image, xSlices);
		BufferedImage[] result = new BufferedImage[xSlices*ySlices];
		for (int n = 0; n < tmp.length; n++) {
			BufferedImage[] slices = sliceHorizontal(tmp[n], ySlices);
			for (int j = 0; j < slices.length; j++) {
				// Results are row-major: for a 64×32 image with xSlices 2 and ySlices 4, cells are
				// 16×16 and index 5 = 1*4+1 is row 1, column 1, copied from (16,16) to (32,32).
				int i = n * ySlices + j;
				result[i] = slices[j];
			}
		}
		return result;
	}

	public BufferedImage[] sliceHorizontal(Image image, int slices) {
		return cutSlices(horizontalSlices(image.getWidth(null), image.getHeight(null), slices), image);
	}

	public BufferedImage[] sliceVertical(Image image, int slices) {
		return cutSlices(verticalSlices(image.getWidth(null), image.getHeight(null), slices), image);
	}

	private BufferedImage[] cutSlices(SliceRect[] slices, Image image) {
		BufferedImage[] result = new BufferedImage[slices.length];
		for (int i = 0; i < slices.length; i++) {
			int x1 = slices[i].getX1();
			int x2 = slices[i].getX2();
			int y1 = slices[i].getY1();
			int y2 = slices[i].getY2();
			int w = x2 - x1;
			int h = y2 - y1;
			result[i] = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics g = result[i].getGraphics();
			// Source and destination rectangles are the same size, so pixels are copied one to one
			// with no scaling.
			g.drawImage(image, 0, 0, w, h, x1, y1, x2, y2, null);
			g.dispose();
		}
		return result;
	}

	SliceRect[] horizontalSlices(int width, int height, int slices) {
		checkDivisible(width, slices);

		SliceRect[] result = new SliceRect[slices];
		// Example: width 100 in 4 slices gives x ranges 0-25, 25-50, 50-75 and 75-100, each end
		// exclusive.
		int sliceWidth = width / slices;
		for (int i = 0; i < result.length; i++) {
			int x = i * sliceWidth;
			result[i] = new SliceRect(x, 0, x + sliceWidth, height);
		}
		return result;
	}

	public SliceRect[] verticalSlices(int width, int height, int slices) {
		checkDivisible(height, slices);

		SliceRect[] result = new SliceRect[slices];
		int sliceHeight = height / slices;
		for (int i = 0; i < result.length; i++) {
			int y = i * sliceHeight;
			result[i] = new SliceRect(0, y, width, y + sliceHeight);
		}
		return result;
	}

	private void checkDivisible(int length, int slices) {
		// A slice count of zero makes the modulo throw ArithmeticException before either message
		// is reached.
		if (length % slices != 0) {
			throw new IllegalArgumentException(
				"Can't slice image if its width/height isn't evenly dividable by the width/height of a slice!");
		}

		// Catches negative counts and empty lengths: 10 in -2 slices passes the modulo but gives
		// -5, and length 0 gives 0.
		if (length/slices <= 0) {
			throw new IllegalArgumentException("Number of slices can't be less or equal to zero!");
		}
	}

}

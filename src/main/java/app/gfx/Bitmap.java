/*
 * Contract for an image holder that exposes its BufferedImage, its width and height, and a
 * BufferedImage for a float scale factor.
 */
package app.gfx;

import java.awt.image.BufferedImage;

public interface Bitmap {

	public BufferedImage getImage();
	
	public int getWidth();
	public int getHeight();
	public BufferedImage scaled(float scaleFactor);
	
}

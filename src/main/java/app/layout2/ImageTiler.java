package app.layout2;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/** Render a repeated image over a given area.
 * Todo: Keep 'idle' to avoid constantly creating new graphics objects.
 */
public class ImageTiler {
	
	public static void tile(Graphics g, Image image, Rectangle area) {
		// Works on a copy so the clip set below does not reach the caller's Graphics.
		Graphics g2 = g.create();
		g2.setClip(new Rectangle(area));
		// The image must already be loaded with a positive size; getHeight(null) returns -1 while
		// unknown, and the loop would never advance.
		for (int i = 0; i < area.height; i += image.getHeight(null)) {
			for (int j = 0; j < area.width; j += image.getWidth(null)) {
				g2.drawImage(image, j, i, null);
			}
		}
		g2.dispose();
	}
}

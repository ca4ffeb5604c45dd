package app.gfx;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class ImageUtils {
	
	/**
	 * Returns a new image of the same size and type (ARGB for a source of the custom type, which no
	 * new image can take). The source is left unchanged.
	 */
	public static BufferedImage tint(BufferedImage source, Color newColor, float intensity) {
		BufferedImage result = new BufferedImage(source.getWidth(), source.getHeight(),
				source.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : source.getType());
		Graphics2D graph2 = (Graphics2D) result.getGraphics();
		graph2.drawImage(source, 0, 0, null);
		
		// SRC_ATOP paints only where the source already has alpha, so transparent areas stay
		// transparent. AlphaComposite rejects an intensity outside 0..1.
		graph2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, intensity));
		graph2.setColor(newColor);
		graph2.fillRect(0, 0, result.getWidth(), result.getHeight());
		
		graph2.dispose();
		return result;
	}
	
	public static void fillTiled(Graphics2D graphics, BufferedImage tile, Rectangle2D.Double dest) {
		// The anchor rectangle is dest itself, so the tile is scaled to dest's size. The paint gets
		// its own view of the tile: the X pipeline keeps the paint's transform on the image's cached
		// surface, and a later scaled drawImage of that image (a card at rest at a zoom) would use it.
		graphics.setPaint(new TexturePaint(tile.getSubimage(0, 0, tile.getWidth(), tile.getHeight()), dest));
		Rectangle pixelRect = dest.getBounds();
		graphics.fillRect(pixelRect.x, pixelRect.y, pixelRect.width, pixelRect.height);
	}
	
	public static void drawImageInRect(Graphics2D g2, BufferedImage image, Rectangle2D.Double dest) {
		Rectangle pixelDest = toPixelRect(dest);
		g2.drawImage(image, pixelDest.x, pixelDest.y, pixelDest.width, pixelDest.height, null);
	}
	private static Rectangle toPixelRect(Rectangle2D.Double dest) {
		double width = dest.getWidth();
		double height = dest.getHeight();
		if (width<0 || height<0) {
			// Negative sizes give an empty rectangle.
			return new Rectangle(); // Width/Height would be inversed - this would draw nothing anyway
		}
		
		double left = dest.getX(); 
		double top = dest.getY(); 
		// The edges are rounded, not the size, so rectangles that touch keep sharing an edge.
		// Example: x 0.4 with width 1.2 gives left 0, right 2 and width 2.
		double rleft = Math.round(left); 
		double rtop = Math.round(top); 
		double rright = Math.round(left + width);
		double rbottom = Math.round(top + height);
		
		return new Rectangle((int) rleft, (int) rtop, (int)(rright - rleft), (int)(rbottom - rtop));
	}
	
}

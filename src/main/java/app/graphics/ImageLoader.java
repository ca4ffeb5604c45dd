/*
 * Loads images from application resources, caching them by resource name. It can also redraw each
 * image into a translucent image that suits the default screen.
 */
package app.graphics;

import app.log.Logger2;
import util.IOUtil;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import resource.Resource;
import resource.ResourceLoader;

public class ImageLoader {
   
   private final ResourceLoader resources;
   /**
    * Holds only images that were found, so a missing resource is searched again on every call.
    */
   private final Map cache = new HashMap();
   private boolean compatibleCopy;

   public ImageLoader(ResourceLoader resources, boolean compatibleCopy) {
      this.resources = resources;
      this.compatibleCopy = compatibleCopy;
   }

   /**
    * Returns null when the resource is missing; it is only logged, not thrown.
    */
   public BufferedImage loadImage(String resourceName) {
      BufferedImage img = (BufferedImage) cache.get(resourceName);
      if (img == null) {
         Resource resource = resources.find(resourceName);
         if (resource != null) {
            img = readImage(resource);
            img = makeCompatible(img);
            cache.put(resourceName, img);
         } else {
            Logger2.getInstance().debug(this, "Did not find resource " + resourceName + " (was probably pruned)");
         }
      }
      return img;
   }

   private BufferedImage readImage(Resource resource) {
      InputStream in = null;
      BufferedImage img = null;
      try {
         in = resource.getStream();
         img = ImageIO.read(in);
      } catch (IOException e) {
         // Read errors become unchecked, so callers need not handle IOException.
         throw new RuntimeException(e);
      } finally {
         IOUtil.closeQuietly(in);
      }
      return img;
   }

   private BufferedImage makeCompatible(BufferedImage img) {
      // Copies onto an image created by the default screen's configuration, so drawing it later
      // may need no format conversion. Needs a non-headless graphics environment, since the
      // default screen device is queried.
      if (compatibleCopy) {
         GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
         BufferedImage newImg = gc.createCompatibleImage(img.getWidth(null), img.getHeight(null), Transparency.TRANSLUCENT);
         
         Graphics g = newImg.getGraphics();
         try {
            g.drawImage(img, 0, 0, null);
         } finally {
            // Disposal in finally releases the graphics context even if drawing throws.
            g.dispose();
         }
         return newImg;
      } else {
         return img;
      }
   }
}

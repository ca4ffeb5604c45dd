/*
 * Loads a TrueType font bundled with the application, looking it up under the fixed
 * "davinciconfig/assets/fonts/" prefix followed by the spec's font name. Any failure, including a
 * resource the loader cannot find, surfaces as an unchecked RuntimeException.
 */
package app.graphics;

import app.log.Logger2;
import app.tabs.keys.FontSpec;
import util.IOUtil;
import resource.Resource;
import resource.ResourceLoader;

import java.awt.Font;
import java.io.InputStream;

public class BundledFontFactory implements FontFactory {
   private ResourceLoader resources;

   public BundledFontFactory(ResourceLoader resources) {
      this.resources = resources;
   }

   public Font resolve(FontSpec spec) {
      InputStream in = null;
      try {
         String resourceName = "davinciconfig/assets/fonts/" + spec.fontName;
         Resource fontResource = resources.find(resourceName);
         in = fontResource.getStream();
         
         Logger2.getInstance().debug(this, "Loading bundled font " + spec.fontName + "\n");
         return Font.createFont(Font.TRUETYPE_FONT, in);
      } catch (Exception e) {
         throw new RuntimeException("Failed to load Font.", e);
      } finally {
         // The stream is closed whether or not parsing succeeded, since Font.createFont does not
         // close it.
         IOUtil.closeQuietly(in);
      }
   }
}

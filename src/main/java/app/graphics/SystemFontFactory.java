package app.graphics;

import app.log.Logger2;
import app.tabs.keys.FontSpec;

import java.awt.Font;

/**
 * Resolves a font by its fallback family name through Font.decode, which gives a default font for
 * unknown names instead of failing.
 */
public class SystemFontFactory implements FontFactory {

   public Font resolve(FontSpec spec) {
      Logger2.getInstance().debug(this, "Loading system font " + spec.fallbackName + "\n");
      return Font.decode(spec.fallbackName);
   }
}

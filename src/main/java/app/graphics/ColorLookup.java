/*
 * Reads a color string from an untyped map and decodes it with Color.decode, so "#FF0000" gives
 * red; a null map or absent key yields the fallback.
 */
package app.graphics;

import java.awt.Color;
import java.util.Map;

public class ColorLookup {

   public static Color decodeColor(Map map, String key, Color fallBack) {
      String keyValue = lookupValue(map, key);
      if (keyValue == null) return fallBack;     
      return Color.decode(keyValue);
   }

   private static String lookupValue(Map valueDecodes, String key) {
      if (valueDecodes == null) return null;
      return (String) valueDecodes.get(key);
   }
}

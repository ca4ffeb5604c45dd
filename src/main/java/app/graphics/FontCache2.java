/*
 * Turns a text type name into a styled font in two cache levels. The first maps each text type to
 * its finished TextType. The second maps each font file name to the base Font, so several text
 * types sharing one file load it only once and differ only in style and size. Font specs are
 * chosen by text type, the cache's fixed language and the current platform.
 */
package app.graphics;

import app.log.Logger2;
import app.tabs.keys.FontSpec;
import app.tabs.keys.TextType;
import common.Assert;
import definitions.ConfigDefinitions;
import os.PlatformChecker;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class FontCache2 {

   private final ScreenFactory fontSources;
   private final ConfigDefinitions infoLookup;
   
   /**
    * Keyed by text type name; holds fonts already derived to their final style and size.
    */
   private HashMap fontsByKey = new HashMap();
   /**
    * Keyed by FontSpec.fontName; holds base fonts before style and size are applied.
    */
   private Map fontsByFile = new HashMap();
   private String language;

   public FontCache2(ScreenFactory fontSources, ConfigDefinitions infoLookup, String language) {
      this.fontSources = fontSources;
      this.infoLookup = infoLookup;
      this.language = language;
   }

   /**
    * Synchronized because both maps are plain HashMaps filled lazily here. A miss looks up the
    * spec, builds the font and stores it, so later calls return the same TextType instance.
    */
   public synchronized TextType getFont(String textType) {
      Assert.notNull(textType);
      TextType t = (TextType) fontsByKey.get(textType);
      if (t == null) {
         FontSpec info = lookupInfo(textType);
         Font font = deriveStyledFont(info);
         t = new TextType(font, info.antiAlias);
         fontsByKey.put(textType, t);
      }
      return t;
   }

   FontSpec lookupInfo(String key) {
      PlatformChecker q = new PlatformChecker();
      PlatformResolver pr = new PlatformResolver();
      Logger2.getInstance().debug(this, "Looking up FontInfo for textType=" + key + ", language=" + language + ", os="+ pr.platformOf(q));
      // Platform is resolved on every lookup; with Mac, Windows and Linux all false it falls back
      // to Platform.any.
      return infoLookup.textTypes.findFont(key, language, pr.platformOf(q));
   }

   private Font deriveStyledFont(FontSpec info) {
      Logger2.getInstance().debug(this, "Handling " + describeFont(info));

      String fileName = info.fontName;
      Font font = (Font) fontsByFile.get(fileName);
      if (font == null) {
         Logger2.getInstance().debug(this, "No font in secondary cache");
         FontFactory fontFactory = fontSources.create(info);
         font = fontFactory.resolve(info);
         fontsByFile.put(fileName, font);
      } else {
         Logger2.getInstance().debug(this, "Found font in secondary cache");
      }
      // Derivation is applied to the cached base font each time, so one file can serve, for
      // example, a bold 14-point type and a plain 10-point type.
      return font.deriveFont(info.style, info.size);
   }

   private String describeFont(FontSpec info) {
      StringBuilder b = new StringBuilder();
      b.append("Filename : ");
      b.append(info.fontName);
      b.append("\n");
      b.append("Size : ");
      b.append(info.size);
      b.append("\n");
      b.append("Style : ");
      b.append(info.style);
      b.append("\n");
      b.append("System font : ");
      b.append(info.hasFallbackName());
      b.append("\n");
      b.append("Family name (only for sysfonts) : ");
      b.append(info.fallbackName);
      b.append("\n");
      return b.toString();
   }
}

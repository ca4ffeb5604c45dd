/*
 * Hands out one shared TextFont per AWT Font, built on first request and kept for the cache's
 * lifetime; getMetrics is synchronized, so concurrent callers share one map.
 */
package app.graphics;

import app.gfx.TextFont;
import app.tabs.keys.TextType;
import java.awt.Font;
import java.util.HashMap;

/** Cache for font metrics, keyed by font.
 */
public class FontCache {
	private HashMap fonts = new HashMap();
	
	public synchronized TextFont getMetrics(TextType type) {
		if (type == null)
			type = new TextType(null, false);
		
		Font font = type.font;
		// Keyed by font only, so a later request for the same font with a different antiAlias gets
		// the first TextFont.
		TextFont cached = (TextFont)fonts.get(font);
		if (cached == null) {
			cached = new TextFont(font, type.antiAlias);
			fonts.put(font, cached);
		}
		return cached;
	}
}

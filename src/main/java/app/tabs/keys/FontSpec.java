/*
 * Font settings for one registry entry: name, size, AWT style constant, optional fallback name and
 * anti-aliasing flag.
 */
package app.tabs.keys;

public class FontSpec {
    public String fontName;
    public String fallbackName;
    public float size;
    public int style;
    public boolean antiAlias;

    @Override
    public String toString() {
        return fontName + ":" + size + ":" + style + ":" + fallbackName + ":" + antiAlias;
    }

    /**
     * Null and "" both mean no fallback; default specs built by FontRegistry.load leave it null.
     */
    public boolean hasFallbackName() {
        return fallbackName != null && !fallbackName.equals("");
    }
}

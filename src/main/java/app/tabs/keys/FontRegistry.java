/*
 * Keeps a default FontSpec for each font id, plus any locale and platform overrides read from XML,
 * and picks one of them for a given locale and platform. load builds one map per id, keyed by
 * "default" and by "locale:platform" strings in insertion order, and findFont walks that order.
 * toString dumps the whole table.
 */
package app.tabs.keys;

import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FontRegistry {
    /**
     * Maps each font id to a LinkedHashMap from key to FontSpec, with "default" always inserted
     * first.
     */
    private Map fonts = new HashMap();

    public void load(AttributeParser parser, Element element) {
        NodeList nl = element.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);

            if (n.getNodeType() == Node.ELEMENT_NODE) {
                Element e = (Element) n;
                String id = e.getAttribute("id");
                // Insertion order matters: findFont stops at the first match, so overrides are
                // tried in attribute order.
                Map m = new LinkedHashMap();

                // A repeated id replaces the earlier map completely.
                fonts.put(id, m);

                FontSpec spec = new FontSpec();

                spec.fontName = e.getAttribute("font-name");
                spec.size = parser.parseFloat(e.getAttribute("size"));
                spec.style = parseStyle(e.getAttribute("style"));

                String antiAlias = e.getAttribute("antiAlias");

                // A missing antiAlias means true; other text goes through Boolean.valueOf, so only
                // "true" in any case stays true.
                spec.antiAlias = antiAlias.equals("") || Boolean.valueOf(antiAlias);
                m.put("default", spec);

                String fontOverrides = e.getAttribute("font-overrides");

                if (fontOverrides != null && !fontOverrides.equals("")) {
                    String[] overrides = fontOverrides.split(",");

                    for (String o : overrides) {
                        // Each override is locale:font:size:style, optionally followed by
                        // platform, fallback name and antiAlias. The limit -1 keeps trailing empty
                        // parts, so "de:Serif:12:BOLD:linux:Dialog:" has seven parts, the last one
                        // empty.
                        String[] parts = o.split(":", -1);

                        String locale = parts[0];
                        FontSpec newSpec = new FontSpec();

                        newSpec.fontName = parts[1];
                        newSpec.size = Float.parseFloat(parts[2]);
                        newSpec.style = parseStyle(parts[3]);
                        newSpec.fallbackName = "";
                        String key = locale + ":";

                        // With a platform part the key becomes e.g. "de:linux" and the sixth part
                        // is the fallback name; "ja:Serif:12:PLAIN" has four parts, so its key is
                        // "ja:any" and its fallback "". An unknown platform name makes
                        // Platform.valueOf throw.
                        if (parts.length > 4) {
                            newSpec.fallbackName = parts[5];
                            key += Platform.valueOf(parts[4]);
                        } else {
                            key += Platform.any;
                        }

                        // Overrides inherit the default's antiAlias unless a nonempty seventh part
                        // sets it; the empty seventh part in the example above keeps the default.
                        newSpec.antiAlias = spec.antiAlias;

                        if (parts.length > 6 && !parts[6].equals(""))
                            newSpec.antiAlias = Boolean.parseBoolean(parts[6]);

                        m.put(key, newSpec);
                    }
                }
            }
        }
    }

    public FontSpec findFont(String id, String locale, Platform platform) {
        // walks the overrides in order and takes the first that matches (locale, platform) exactly,
        // or (locale, any), or (any, platform); otherwise the default spec is returned

        String key = (locale.equals("") ? "any" : locale) + ":" + (platform.equals("") ? "any" : platform);
        // An empty locale is looked up as "any". Example: overrides "fr:any" then "any:osx" and
        // findFont(id, "fr", osx) give key "fr:osx"; "default" splits into empty parts and fails,
        // then "fr:any" meets the locale rule and is returned. For an id never loaded m is null
        // and the next line throws NullPointerException.
        Map m = (Map) fonts.get(id);
        FontSpec spec = (FontSpec) m.get("default");

        for (Object e : m.keySet()) {
            String tmpKey = (String) e;

            if (tmpKey.equals(key)) {
                spec = (FontSpec) m.get(tmpKey);
                break;
            } else {
                String otherLocale = beforeColon(tmpKey);
                String otherPlatform = afterColon(tmpKey);

                if (otherLocale.equals(locale) && otherPlatform.equals("any")) {
                    key = otherLocale + ":" + otherPlatform;
                    spec = (FontSpec) m.get(key);
                    break;
                } else if (otherPlatform.equals(platform.name()) && otherLocale.equals("any")) {
                    key = otherLocale + ":" + otherPlatform;
                    spec = (FontSpec) m.get(key);
                    break;
                }
            }
        }

        return spec;
    }

    /**
     * Any text other than PLAIN or ITALIC, including "" and "BOLD", maps to Font.BOLD.
     */
    private int parseStyle(String attribute) {
        int style;
        if (attribute.equals("PLAIN")) {
            style = Font.PLAIN;
        } else if (attribute.equals("ITALIC")) {
            style = Font.ITALIC;
        } else {
            style = Font.BOLD;
        }
        return style;
    }

    /**
     * Splits a "locale:platform" key; for "default", which has no colon, both helpers return "".
     */
    private String beforeColon(String tmpKey) {
        String otherLocale;
        int idx = tmpKey.indexOf(':');

        if (idx != -1) {
            otherLocale = tmpKey.substring(0, idx);
        } else {
            otherLocale = "";
        }
        return otherLocale;
    }

    private String afterColon(String tmpKey) {
        int idx = tmpKey.indexOf(':');
        String otherPlatform;

        if (idx != -1) {
            otherPlatform = tmpKey.substring(idx + 1, tmpKey.length());
        } else {
            otherPlatform = "";
        }
        return otherPlatform;
    }

    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();

        // Prints each id, then one tab-indented line per key in FontSpec's colon form, e.g.
        // "default = SansSerif:12.0:1:null:true" for a bold default with no fallback.
        for (Object e : fonts.entrySet()) {
            Map.Entry me = (Map.Entry) e;
            String keyPrefix = (String) me.getKey();

            res.append(keyPrefix).append(":\n");

            for (Object o : ((Map) me.getValue()).entrySet()) {
                Map.Entry fontEntry = (Map.Entry) o;

                res.append("\t").append((String) fontEntry.getKey()).append(" = ")
                        .append(fontEntry.getValue()).append("\n");
            }

            res.append("\n");
        }

        return res.toString();
    }
}

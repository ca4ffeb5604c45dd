/*
 * Turns DOM attribute strings into AWT and enum values for the widgets' readAttributes methods.
 * Most methods share one rule: null or "" yields null for objects and 0 for numbers, and any other
 * text is parsed strictly, so bad text throws. Comma lists are not trimmed, so "1, 2" fails in
 * Integer.parseInt. parseString, parseTextType and parseImage are left to subclasses.
 */
package app.tabs.keys;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple helper class for parsing various tokenized string formats.
 */
public abstract class AbstractAttributeParser implements AttributeParser {
    /**
     * Expects four integers in Insets order top, left, bottom, right; "1,2,3,4" gives top 1 and
     * right 4. Extra tokens are ignored.
     */
    public Insets parseInsets(String attribute) {
        if (isEmpty(attribute)) return null;

        String[] tokens = attribute.split(",");

        return new Insets(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]),
                Integer.parseInt(tokens[2]), Integer.parseInt(tokens[3]));
    }

    private boolean isEmpty(String attribute) {
        return attribute == null || attribute.equals("");
    }

    public Orientation parseOrientation(String attribute) {
        if (isEmpty(attribute)) return null;

        return Orientation.valueOf(attribute);
    }

    public int parseInt(String attribute) {
        if (isEmpty(attribute)) return 0;

        return Integer.parseInt(attribute);
    }

    public float parseFloat(String attribute) {
        if (isEmpty(attribute)) return 0;

        return Float.parseFloat(attribute);
    }

    public Color parseColor(String attribute) {
        if (isEmpty(attribute)) return null;

        // Color.decode accepts decimal, "#RRGGBB" or "0x" hex, with no alpha; "#FF0000" gives
        // opaque red.
        return Color.decode(attribute);
    }

    public Point parsePoint(String attribute) {
        if (isEmpty(attribute)) return null;

        String[] tokens = attribute.split(",");

        return new Point(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]));
    }

    /**
     * Splits on ";" and then on "=": "a=1;b;c=x" gives a→1, b→"", c→x. A repeated key keeps its
     * last value.
     */
    public Map parseMap(String attribute) {
        if (isEmpty(attribute)) return null;

        Map propertiesMap = new HashMap();
        String[] tokens = attribute.split(";");

        for (String token : tokens) {
            String[] keyValue = token.split("=");

            propertiesMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }

        return propertiesMap;
    }

    public Dimension parseDimension(String attribute) {
        if (isEmpty(attribute)) return null;

        String[] tokens = attribute.split(",");

        return new Dimension(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]));
    }

    public boolean parseBoolean(String attribute) {
        // Gives true only for "true" in any case, and false for null, "" or any other text.
        return Boolean.valueOf(attribute);
    }

    public Alignment parseAlignment(String attribute) {
        // Has no empty check, so the text must name an Alignment constant exactly.
        return Alignment.valueOf(attribute);
    }
}

/*
 * Contract the widgets' readAttributes methods use to turn one DOM attribute string into a typed
 * value, with one method per target type. Callers pass e.getAttribute results, which are "" for
 * absent attributes, so each implementation decides what empty text yields.
 */
package app.tabs.keys;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Map;

public interface AttributeParser {
    Point parsePoint(String attribute);

    Map parseMap(String attribute);

    String parseString(String attribute);

    Dimension parseDimension(String attribute);

    TextType parseTextType(String attribute);

    Color parseColor(String attribute);

    boolean parseBoolean(String attribute);

    Alignment parseAlignment(String attribute);

    BufferedImage parseImage(String attribute);

    Insets parseInsets(String attribute);

    Orientation parseOrientation(String attribute);

    int parseInt(String attribute);

    float parseFloat(String attribute);
}

/*
 * Holds the attributes every widget shares and reads them from one DOM element; subclasses call
 * super.readAttributes first and then read their own attributes from the same element.
 */
package app.tabs.keys;

import java.awt.Point;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Primitive widget with an (x, y) position and common attributes.
 */
public class BaseWidget {
    public Point position;
    public boolean removed;
    public Map properties;
    public float scale;
    public String uniqueName;

    public BaseWidget() {
    }

    public BaseWidget(Point position) {
        this.position = position;
    }

    public int getX() {
        return position.x;
    }

    public int getY() {
        return position.y;
    }

    public String getProperty(String prop) {
        return (String) properties.get(prop);
    }

    /**
     * With AbstractAttributeParser, absent attributes leave position and properties null and scale
     * 0; getX, getY and getProperty then throw NullPointerException.
     */
    public void readAttributes(AttributeParser parser, Element e) {
        this.position = parser.parsePoint(e.getAttribute("pos"));
        this.removed = parser.parseBoolean(e.getAttribute("removed"));
        this.properties = parser.parseMap(e.getAttribute("properties"));
        this.scale = parser.parseFloat(e.getAttribute("scale"));
        this.uniqueName = e.getAttribute("uniqueName");
    }
}

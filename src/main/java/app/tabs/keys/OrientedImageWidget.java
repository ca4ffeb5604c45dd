/*
 * Adds an orientation, an integer magnitude and a crop flag to an image widget; with
 * AbstractAttributeParser absent values give null, 0 and false.
 */
package app.tabs.keys;

import org.w3c.dom.Element;

public class OrientedImageWidget extends ImageWidget {
    public Orientation orientation;
    public int magnitude;
    public boolean crop;

    @Override
    public void readAttributes(final AttributeParser parser, final Element e) {
        super.readAttributes(parser, e);
        this.orientation = parser.parseOrientation(e.getAttribute("orientation"));
        this.crop = parser.parseBoolean(e.getAttribute("crop"));
        this.magnitude = parser.parseInt(e.getAttribute("magnitude"));
    }
}

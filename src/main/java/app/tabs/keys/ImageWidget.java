/*
 * Adds one image, read through the parser from the img attribute, to the shared widget attributes.
 */
package app.tabs.keys;

import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class ImageWidget extends BaseWidget {
    public BufferedImage image;

    @Override
    public void readAttributes(AttributeParser parser, Element e) {
        super.readAttributes(parser, e);
        this.image = parser.parseImage(e.getAttribute("img"));
    }
}

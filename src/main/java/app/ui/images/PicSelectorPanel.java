/*
 * Reads a picture selector from XML: first the base widget attributes, then two image widgets from
 * the "selectedPic" and "defaultPic" child elements.
 */
package app.ui.images;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PicSelectorPanel extends BaseWidget {
    public ImageWidget selectedPic;
    public ImageWidget defaultPic;

    @Override
    public void readAttributes(AttributeParser parser, Element node) {
        super.readAttributes(parser, node);

        XmlElementReader reader = new XmlElementReader(node);

        Element selectedPicNode = reader.getChild("selectedPic");
        // Both images are built fresh on each call, in the order selectedPic then defaultPic, each
        // from its own child element.
        selectedPic = new ImageWidget();
        selectedPic.readAttributes(parser, selectedPicNode);
        Element defaultPicNode = reader.getChild("defaultPic");
        defaultPic = new ImageWidget();
        defaultPic.readAttributes(parser, defaultPicNode);

    }
}

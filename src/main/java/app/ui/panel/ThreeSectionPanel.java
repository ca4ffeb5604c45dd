/*
 * Builds a horizontal three-part skin with an overlay text from XML. After the base attributes are
 * read, the left, middle and right sections and the text are each created new and filled from the
 * child with the matching tag. The ends are plain images, while the middle uses
 * OrientedImageWidget.
 */
package app.ui.panel;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ThreeSectionPanel extends BaseWidget {
    public ImageWidget leftComponent;
    public OrientedImageWidget middleComponent;
    public ImageWidget rightComponent;
    public TextWidget text;

    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        // The root's own attributes are read before any child. If a later child read throws, the
        // base fields are already set.
        super.readAttributes(parser, root);
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        element = reader.getChild("left");
        leftComponent = new ImageWidget();
        leftComponent.readAttributes(parser, element);

        // Only this section is read as an OrientedImageWidget, so the middle element's XML may
        // carry attributes that the plain end images do not.
        element = reader.getChild("middle");
        middleComponent = new OrientedImageWidget();
        middleComponent.readAttributes(parser, element);

        element = reader.getChild("right");
        rightComponent = new ImageWidget();
        rightComponent.readAttributes(parser, element);

        element = reader.getChild("text");
        text = new TextWidget();
        text.readAttributes(parser, element);
    }
}

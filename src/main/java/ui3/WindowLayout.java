/*
 * Reads a window's layout from an XML element. The superclass reads the element's own attributes
 * first. Then a background image, a title text and a close-button skin are each read from a child
 * element of the same name, using the same parser.
 */
package ui3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class WindowLayout extends BaseWidget
{
    public ImageWidget background;

    public TextWidget title;

    public ButtonSkin closeButton;


    @Override
    public void readAttributes(AttributeParser parser,
                               Element element)
    {
        super.readAttributes(parser, element);

        XmlElementReader reader = new XmlElementReader(element);

        // Each call replaces all three public widgets with new instances, so values from an
        // earlier read are not kept.
        Element templateNode = reader.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, templateNode);

        templateNode = reader.getChild("title");
        title = new TextWidget();
        title.readAttributes(parser, templateNode);

        templateNode = reader.getChild("closeButton");
        closeButton = new ButtonSkin();
        closeButton.readAttributes(parser, templateNode);
    }


}

/*
 * Widget description read from an XML element. After the base attributes, five named child
 * elements are each parsed into a new widget with the same attribute parser. Each call replaces
 * all five public fields with new objects, so references taken before a re-read keep pointing at
 * the old widgets.
 */
package app.ui.lobby;

import app.table.underlying.UnderlyingTextPanel;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LobbyLayout extends BaseWidget
{
    public TextWidget title;
    public TextWidget yourPositionText;
    public DefaultShapeWidget tableListPosAndHeight;
    public ButtonSkin showPlayerButton;
    public UnderlyingTextPanel ammsInfo;

    @Override
    public void readAttributes(AttributeParser parser, Element element)
    {
        // The base attributes come from the same element that holds the five children, and they
        // are read before any child.
        super.readAttributes(parser, element);

        XmlElementReader reader = new XmlElementReader(element);

        // Each child is looked up by this exact tag name, which matches its field name.
        Element titleElement = reader.getChild("title");
        title = new TextWidget();
        title.readAttributes(parser, titleElement);

        Element yourPositionElement = reader.getChild("yourPositionText");
        yourPositionText = new TextWidget();
        yourPositionText.readAttributes(parser, yourPositionElement);

        Element tableListElement = reader.getChild("tableListPosAndHeight");
        tableListPosAndHeight = new DefaultShapeWidget();
        tableListPosAndHeight.readAttributes(parser, tableListElement);

        Element showPlayerElement = reader.getChild("showPlayerButton");
        showPlayerButton = new ButtonSkin();
        showPlayerButton.readAttributes(parser, showPlayerElement);

        Element ammsElement = reader.getChild("ammsInfo");
        ammsInfo = new UnderlyingTextPanel();
        ammsInfo.readAttributes(parser, ammsElement);
    }
}

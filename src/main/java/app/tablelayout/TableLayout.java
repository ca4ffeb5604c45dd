/*
 * Reads a table screen layout from an XML element. For each of eight named children it creates a
 * new widget, which reads its own attributes through the shared AttributeParser. Every call
 * replaces all eight public fields.
 */
package app.tablelayout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

public class TableLayout {
    public ShortcutButtonsPanel changeCardsButton;
    public BaseWidget card3Pos;
    public BaseWidget card2Pos;
    public BaseWidget card1Pos;
    public BaseWidget card4Pos;
    public BaseWidget card5Pos;
    public TextWidget discardInfoText;
    public ImageWidget background;

    public void loadLayout(AttributeParser parser, Element parentElement) {
        XmlElementReader parentReader = new XmlElementReader(parentElement);

        // Each child is fetched by a name equal to its field name, so a renamed XML element must
        // also be renamed here.
        Element changeCardsButtonEl = parentReader.getChild("changeCardsButton");
        changeCardsButton = new ShortcutButtonsPanel();
        changeCardsButton.readAttributes(parser, changeCardsButtonEl);

        // The five card positions are plain BaseWidget instances read in the order 3, 2, 1, 4, 5;
        // each read is independent of the others.
        Element card3PosEl = parentReader.getChild("card3Pos");
        card3Pos = new BaseWidget();
        card3Pos.readAttributes(parser, card3PosEl);

        Element card2PosEl = parentReader.getChild("card2Pos");
        card2Pos = new BaseWidget();
        card2Pos.readAttributes(parser, card2PosEl);

        Element card1PosEl = parentReader.getChild("card1Pos");
        card1Pos = new BaseWidget();
        card1Pos.readAttributes(parser, card1PosEl);

        Element card4PosEl = parentReader.getChild("card4Pos");
        card4Pos = new BaseWidget();
        card4Pos.readAttributes(parser, card4PosEl);

        Element card5PosEl = parentReader.getChild("card5Pos");
        card5Pos = new BaseWidget();
        card5Pos.readAttributes(parser, card5PosEl);

        Element discardInfoTextEl = parentReader.getChild("discardInfoText");
        discardInfoText = new TextWidget();
        discardInfoText.readAttributes(parser, discardInfoTextEl);

        Element backgroundEl = parentReader.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, backgroundEl);
    }
}

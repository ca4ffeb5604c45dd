/*
 * Reads a table layout description from an XML root into a background image widget and seven lists
 * of widgets. Each list comes from a named container child: its element children are read in
 * document order, each into a new object of the list's type, and non-element child nodes are
 * skipped. Every call to load rebuilds all eight fields from scratch.
 */
package app.ui.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import app.data.TagCardLayout;
import ui.dialog3.MessageDialogPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Unlike the other loaders it does not extend BaseWidget, so the root's own attributes are never
 * read; only its children are.
 */
public class TableLayoutLoader
{
    public ImageWidget background;
    /**
     * Raw lists: the first five hold BaseWidget objects, playerNotesEditors holds
     * MessageDialogPane objects and playerNotesMenus holds TagCardLayout objects.
     */
    public List playerInfoPositions;
    public List userChipPiles;
    public List pots;
    public List dealerButtons;
    public List sitDownButtons;
    public List playerNotesEditors;
    public List playerNotesMenus;

    // Reads the table layout from XML
    public void load(AttributeParser parser, Element root)
    {

        /**
         * <background>
         */
        XmlElementReader elementReader = new XmlElementReader(root);
        // The background is a single child element, read directly with no list.
        Element backgroundElement = elementReader.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, backgroundElement);


        /**
         * <playerInfoPositions>
         */
        Element playerInfoPositionsElement = elementReader.getChild("playerInfoPositions");
        // getChildNodes also returns text nodes such as whitespace between tags; for example a
        // container with two child tags on separate lines has five child nodes (text, element,
        // text, element, text), and the loop below keeps only the two elements.
        NodeList playerInfoPositionList = playerInfoPositionsElement.getChildNodes();
        // A new list replaces any list from an earlier call before it is filled.
        playerInfoPositions = new ArrayList();
        for (int i = 0; i < playerInfoPositionList.getLength(); i++)
        {
            Node node = playerInfoPositionList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                // Each position is a plain BaseWidget, so only the generic attributes of its
                // element are read.
                BaseWidget widget = new BaseWidget();
                widget.readAttributes(parser, (Element) node);
                playerInfoPositions.add(widget);
            }
        }


        /**
         * <userChipPiles>
         */
        Element userChipPilesElement = elementReader.getChild("userChipPiles");
        NodeList userChipPilesList = userChipPilesElement.getChildNodes();
        userChipPiles = new ArrayList();
        for (int i = 0; i < userChipPilesList.getLength(); i++)
        {
            Node node = userChipPilesList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                BaseWidget widget = new BaseWidget();
                widget.readAttributes(parser, (Element) node);
                userChipPiles.add(widget);
            }
        }


        /**
         * <pots>
         */
        Element potsElement = elementReader.getChild("pots");
        NodeList potList = potsElement.getChildNodes();
        pots = new ArrayList();
        for (int i = 0; i < potList.getLength(); i++)
        {
            Node node = potList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                BaseWidget widget = new BaseWidget();
                widget.readAttributes(parser, (Element) node);
                pots.add(widget);
            }
        }


        /**
         * <dealerButton>
         */
        Element dealerButtonsElement = elementReader.getChild("dealerButton");
        // The container tag is the singular "dealerButton", although the field holding its
        // children is dealerButtons.
        NodeList dealerButtonList = dealerButtonsElement.getChildNodes();
        dealerButtons = new ArrayList();
        for (int i = 0; i < dealerButtonList.getLength(); i++)
        {
            Node node = dealerButtonList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                BaseWidget widget = new BaseWidget();
                widget.readAttributes(parser, (Element) node);
                dealerButtons.add(widget);
            }
        }


        /**
         * <sitDownButtons>
         */
        Element sitDownButtonElement = elementReader.getChild("sitDownButtons");
        NodeList sitDownButtonList = sitDownButtonElement.getChildNodes();
        sitDownButtons = new ArrayList();
        for (int i = 0; i < sitDownButtonList.getLength(); i++)
        {
            Node node = sitDownButtonList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                BaseWidget widget = new BaseWidget();
                widget.readAttributes(parser, (Element) node);
                sitDownButtons.add(widget);
            }
        }


        /**
         * <playerNotesEditors>
         */
        Element playerNotesEditorsElement = elementReader.getChild("playerNotesEditors");
        NodeList playerNotesServiceList = playerNotesEditorsElement.getChildNodes();
        playerNotesEditors = new ArrayList();
        for (int i = 0; i < playerNotesServiceList.getLength(); i++)
        {
            Node node = playerNotesServiceList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                // Editors are read as MessageDialogPane instances rather than BaseWidget, so their
                // element attributes are handled by that class.
                MessageDialogPane dialog = new MessageDialogPane();
                dialog.readAttributes(parser, (Element) node);
                playerNotesEditors.add(dialog);
            }
        }

        /**
         * <playerNotesMenues>
         */
        Element playerNotesMenuesElement = elementReader.getChild("playerNotesMenues");
        // The container tag is spelled "playerNotesMenues", while the field is playerNotesMenus.
        NodeList playerNotesMenuesList = playerNotesMenuesElement.getChildNodes();
        playerNotesMenus = new ArrayList();
        for (int i = 0; i < playerNotesMenuesList.getLength(); i++)
        {
            Node node = playerNotesMenuesList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                // Menu entries are TagCardLayout instances, each filled from one element child.
                TagCardLayout layout = new TagCardLayout();
                layout.readAttributes(parser, (Element) node);
                playerNotesMenus.add(layout);
            }
        }
    }
}

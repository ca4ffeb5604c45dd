/*
 * Loads the styling for a poker table from a skin XML element. Every field is created new and
 * filled, by tag name and with the shared parser, from a child element. There are text styles for
 * the game labels, chat images, size and position settings held as plain BaseWidgets, shape styles
 * for the separator and alternate rows, and texts for signal, break and hand-by-hand. The class
 * does not extend BaseWidget, so the root element's own attributes are never read.
 */
package app.ui.table3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PokerTablePanel {
    public TextWidget text;
    public TextWidget startingHand;
    public TextWidget dealer;
    public TextWidget cardInfo;
    public TextWidget fold;
    public TextWidget bet;
    public TextWidget call;
    public TextWidget username;
    public ImageWidget chatTable;
    public ImageWidget chatTableCut;
    public BaseWidget cardPosition;
    public BaseWidget cardMargin;
    public BaseWidget minHeight;
    public BaseWidget preferredHeight;
    public DefaultShapeWidget separatorLineAndBackground;
    public DefaultShapeWidget alternateLineAndBackground;
    public TextWidget signal;
    public TextWidget breakButton;
    public TextWidget handByHand;

    /**
     * The children are read in a fixed sequence. If one read throws, the fields before it are
     * already replaced and the later ones keep their earlier values.
     */
    public void load(AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        // The first eight children are text styles, for the general text, starting hand, dealer,
        // card info, fold, bet, call and username.
        element = reader.getChild("text");
        text = new TextWidget();
        text.readAttributes(parser, element);

        element = reader.getChild("startingHand");
        startingHand = new TextWidget();
        startingHand.readAttributes(parser, element);

        element = reader.getChild("dealer");
        dealer = new TextWidget();
        dealer.readAttributes(parser, element);

        element = reader.getChild("cardInfo");
        cardInfo = new TextWidget();
        cardInfo.readAttributes(parser, element);

        element = reader.getChild("fold");
        fold = new TextWidget();
        fold.readAttributes(parser, element);

        element = reader.getChild("bet");
        bet = new TextWidget();
        bet.readAttributes(parser, element);

        element = reader.getChild("call");
        call = new TextWidget();
        call.readAttributes(parser, element);

        element = reader.getChild("username");
        username = new TextWidget();
        username.readAttributes(parser, element);

        // Chat table and its cut variant are read as images from two separate tags.
        element = reader.getChild("chatTable");
        chatTable = new ImageWidget();
        chatTable.readAttributes(parser, element);

        element = reader.getChild("chatTableCut");
        chatTableCut = new ImageWidget();
        chatTableCut.readAttributes(parser, element);

        // cardPosition, cardMargin, minHeight and preferredHeight are read as plain BaseWidgets,
        // so they keep only the base attributes of their elements.
        element = reader.getChild("cardPosition");
        cardPosition = new BaseWidget();
        cardPosition.readAttributes(parser, element);

        element = reader.getChild("cardMargin");
        cardMargin = new BaseWidget();
        cardMargin.readAttributes(parser, element);

        element = reader.getChild("minHeight");
        minHeight = new BaseWidget();
        minHeight.readAttributes(parser, element);

        element = reader.getChild("preferredHeight");
        preferredHeight = new BaseWidget();
        preferredHeight.readAttributes(parser, element);

        // The separator and alternate rows each use a DefaultShapeWidget, read from their own
        // tags.
        element = reader.getChild("separatorLineAndBackground");
        separatorLineAndBackground = new DefaultShapeWidget();
        separatorLineAndBackground.readAttributes(parser, element);

        element = reader.getChild("alternateLineAndBackground");
        alternateLineAndBackground = new DefaultShapeWidget();
        alternateLineAndBackground.readAttributes(parser, element);

        element = reader.getChild("signal");
        signal = new TextWidget();
        signal.readAttributes(parser, element);

        // The XML tag is named break, which is a Java keyword, so the field is called breakButton.
        element = reader.getChild("break");
        breakButton = new TextWidget();
        breakButton.readAttributes(parser, element);

        // This is the final child. Once it is read, load has replaced all nineteen fields.
        element = reader.getChild("handByHand");
        handByHand = new TextWidget();
        handByHand.readAttributes(parser, element);
    }
}

/*
 * Loads six card image widgets from one XML element. Each widget is built fresh and configured
 * from the child element of the matching lower-case name through the shared AttributeParser, e.g.
 * cardbackbig for cardBackBig. There are big and small variants of the card back, the regular deck
 * and the four-color deck.
 */
package deck;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class CardImages {
    public ImageWidget cardBackBig;
    public ImageWidget cardBackSmall;
    public ImageWidget cardDeckBig;
    public ImageWidget cardDeckSmall;
    public ImageWidget fourColorDeckSmall;
    public ImageWidget fourColorDeckBig;

    /**
     * Every call replaces all six fields. If a readAttributes call throws, the widgets loaded
     * before it are new and the later ones keep their previous values.
     */
    public void load(AttributeParser parser, Element element) {
        XmlElementReader elementReader = new XmlElementReader(element);
        Element cardBackBigElement = elementReader.getChild("cardbackbig");
        this.cardBackBig = new ImageWidget();
        this.cardBackBig.readAttributes(parser, cardBackBigElement);
        Element cardBackSmallElement = elementReader.getChild("cardbacksmall");
        this.cardBackSmall = new ImageWidget();
        this.cardBackSmall.readAttributes(parser, cardBackSmallElement);
        Element cardDeckBigElement = elementReader.getChild("carddeckbig");
        this.cardDeckBig = new ImageWidget();
        this.cardDeckBig.readAttributes(parser, cardDeckBigElement);
        Element cardDeckSmallElement = elementReader.getChild("carddecksmall");
        this.cardDeckSmall = new ImageWidget();
        this.cardDeckSmall.readAttributes(parser, cardDeckSmallElement);
        Element fourColorDeckSmallElement = elementReader.getChild("fourcolordecksmall");
        this.fourColorDeckSmall = new ImageWidget();
        this.fourColorDeckSmall.readAttributes(parser, fourColorDeckSmallElement);
        Element fourColorDeckBigElement = elementReader.getChild("fourcolordeckbig");
        this.fourColorDeckBig = new ImageWidget();
        this.fourColorDeckBig.readAttributes(parser, fourColorDeckBigElement);
    }
}

/*
 * Holds the five widgets of a high/low display and fills them from child elements of one XML
 * element: a shape background, plus caption and value text for high and for low.
 */
package app.skin.highlow;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

public class HighLowSkin {

    public DefaultShapeWidget background;
    public TextWidget highLabel;
    public TextWidget lowLabel;
    public TextWidget high;
    public TextWidget low;

    /**
     * Every call builds new widgets, so a reload replaces the earlier ones rather than updating
     * them; all five read their attributes through the same AttributeParser.
     */
    public void load(AttributeParser ap, Element element) {
        XmlElementReader xer = new XmlElementReader(element);

        Element backgroundElement = xer.getChild("background");
        background = new DefaultShapeWidget();
        background.readAttributes(ap, backgroundElement );
        
        Element highLabelElement = xer.getChild("highLabel");
        highLabel = new TextWidget();
        highLabel.readAttributes(ap, highLabelElement);

        Element lowLabelElement = xer.getChild("lowLabel");
        lowLabel = new TextWidget();
        lowLabel.readAttributes(ap, lowLabelElement);

        Element highElement = xer.getChild("high");
        high = new TextWidget();
        high.readAttributes(ap, highElement);

        Element lowElement = xer.getChild("low");
        low = new TextWidget();
        low.readAttributes(ap, lowElement);
    }
}

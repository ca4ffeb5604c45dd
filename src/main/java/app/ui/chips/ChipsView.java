/*
 * Configures a chip stack widget from XML: after the base attributes, the "chips" child sets up
 * the image and the "amount" child sets up the text.
 */
package app.ui.chips;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

public class ChipsView extends BaseWidget {
    public ImageWidget chips;
    public TextWidget amount;

    @Override
    public void readAttributes(AttributeParser parser, Element ele) {
        super.readAttributes(parser, ele);
        // Each call builds new widgets, replacing any from a previous call.
        XmlElementReader reader = new XmlElementReader(ele);
        Element chipsE = reader.getChild("chips");
        chips = new ImageWidget();
        chips.readAttributes(parser, chipsE);
        Element amountE = reader.getChild("amount");
        amount = new TextWidget();
        amount.readAttributes(parser, amountE);
    }
}

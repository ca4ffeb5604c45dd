/*
 * Reads the element's base attributes, then builds two text widgets from its "action" and "amount"
 * child elements, parsing each with the same attribute parser.
 */
package actionxml;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ActionAmountElement extends BaseWidget {

	public TextWidget action;
	public TextWidget amount;

	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		XmlElementReader reader = new XmlElementReader(element);
		// Each call creates fresh TextWidget objects, so reading again replaces both fields
		// instead of updating the earlier widgets.
		Element actionElement = reader.getChild("action");
			action = new TextWidget();
			action.readAttributes(parser, actionElement);
		Element amountElement = reader.getChild("amount");
			amount = new TextWidget();
			amount.readAttributes(parser, amountElement);
	}
}

/*
 * Widget configured from an XML element: after its base attributes, it builds two labeled
 * checkboxes and two drop-down panes, each set up from the child element of the same name.
 */
package ui.settings2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import org.w3c.dom.Element;
import ui.checkbox.LabeledCheckbox;
import ui.dropdown.DropDownPane;

public class SettingsPanel extends BaseWidget {

	public LabeledCheckbox hideFullCheckBox;
	public LabeledCheckbox hideEmptyCheckBox;
	public DropDownPane bettingTypeCombo;
	public DropDownPane stakesCombo;

	@Override
	public void readAttributes(AttributeParser parser, Element el) {
		// Base attributes are read first, then each child in turn; every call replaces all four
		// public fields with new instances.
		super.readAttributes(parser, el);
		XmlElementReader reader = new XmlElementReader(el);

		Element hideFullElement = reader.getChild("hideFullCheckBox");
		hideFullCheckBox = new LabeledCheckbox();
		hideFullCheckBox.readAttributes(parser, hideFullElement);

		Element hideEmptyElement = reader.getChild("hideEmptyCheckBox");
		hideEmptyCheckBox = new LabeledCheckbox();
		hideEmptyCheckBox.readAttributes(parser, hideEmptyElement);

		Element bettingTypeElement = reader.getChild("bettingTypeCombo");
		bettingTypeCombo = new DropDownPane();
		bettingTypeCombo.readAttributes(parser, bettingTypeElement);

		Element stakesElement = reader.getChild("stakesCombo");
		stakesCombo = new DropDownPane();
		stakesCombo.readAttributes(parser, stakesElement);
	}

}

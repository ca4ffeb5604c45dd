/*
 * Builds the table filter widget from an XML element. The base attributes are read first. Then
 * five child elements are each read into a new widget kept in a public field: two checkboxes for
 * hiding empty and full tables, and three drop-downs for betting type, stakes and seats.
 */
package app.table.filter;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import ui.checkbox.LabeledCheckbox;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class TableFilterPanel extends BaseWidget {

    public LabeledCheckbox hideEmptyCheckBox;
    public LabeledCheckbox hideFullCheckBox;
    public DropDownPane bettingTypeCombo;
    public DropDownPane stakesCombo;
    public DropDownPane seatsCombo;

    @Override
    public void readAttributes(AttributeParser parser, Element element) {
        super.readAttributes(parser, element);

        // Children are found by tag name, so a tag renamed in the layout must be renamed here too.
        XmlElementReader reader = new XmlElementReader(element);

        Element childElement = reader.getChild("hideEmptyCheckBox");
        // Each call makes new widgets, so a repeated read replaces every field instead of updating
        // it.
        this.hideEmptyCheckBox = new LabeledCheckbox();
        this.hideEmptyCheckBox.readAttributes(parser, childElement);

        Element childElement3 = reader.getChild("hideFullCheckBox");
        this.hideFullCheckBox = new LabeledCheckbox();
        this.hideFullCheckBox.readAttributes(parser, childElement3);

        Element childElement4 = reader.getChild("bettingTypeCombo");
        this.bettingTypeCombo = new DropDownPane();
        this.bettingTypeCombo.readAttributes(parser, childElement4);

        Element childElement5 = reader.getChild("stakesCombo");
        this.stakesCombo = new DropDownPane();
        this.stakesCombo.readAttributes(parser, childElement5);

        Element childElement6 = reader.getChild("seatsCombo");
        this.seatsCombo = new DropDownPane();
        this.seatsCombo.readAttributes(parser, childElement6);
    }

}

/*
 * Loads a table filter widget from XML: the base attributes come first, then two drop-down panes
 * and two labeled checkboxes are each created new and filled from a named child of the root, all
 * through the same attribute parser.
 */
package app.filter2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import ui.checkbox.LabeledCheckbox;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class TableFilterLoader extends BaseWidget {

    public DropDownPane ruleCombo;
    public DropDownPane stakesCombo;
    public LabeledCheckbox hideFullCheckBox;
    public LabeledCheckbox hideEmptyCheckBox;

    // Reads the filter combo and checkbox child elements
    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        super.readAttributes(parser, root);
        // One reader over root serves all four child lookups; each field is replaced by a fresh
        // instance on every call, so values from an earlier call are not kept.
        XmlElementReader elementReader = new XmlElementReader(root);

        Element ruleComboElement = elementReader.getChild("ruleCombo");
        ruleCombo = new DropDownPane();
        ruleCombo.readAttributes(parser, ruleComboElement);

        Element stakesCombooElement = elementReader.getChild("stakesCombo");
        stakesCombo = new DropDownPane();
        stakesCombo.readAttributes(parser, stakesCombooElement);

        Element hideFullCheckBoxElement = elementReader.getChild("hideFullCheckBox");
        hideFullCheckBox = new LabeledCheckbox();
        hideFullCheckBox.readAttributes(parser, hideFullCheckBoxElement);

        Element hideEmptyCheckBoxElement = elementReader.getChild("hideEmptyCheckBox");
        hideEmptyCheckBox = new LabeledCheckbox();
        hideEmptyCheckBox.readAttributes(parser, hideEmptyCheckBoxElement);
    }
}

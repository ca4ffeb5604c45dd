/*
 * Loads a table filter from XML by nesting other loaders. BaseWidget reads the pane's own
 * attributes, then a TourTableLayout, three DropDownPane combos and four LabelButtonLoader radios
 * each read their child element with the same parser. Each DropDownPane in turn reads its own
 * eleven parts.
 */
package ui.tablesetup;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.tour.table.TourTableLayout;
import app.ui.label.LabelButtonLoader;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class TableFilterPane extends BaseWidget {
    public TourTableLayout defaultPane;

    public DropDownPane rulesCombo;
    public DropDownPane buyInCombo;
    public DropDownPane typeCombo;

    public LabelButtonLoader runningRadio;
    public LabelButtonLoader queueRadio;

    public LabelButtonLoader runningRadioJPC;
    public LabelButtonLoader queueRadioJPC;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        super.readAttributes(parser, definition);
        XmlElementReader r = new XmlElementReader(definition);

        Element defaultPaneElement = r.getChild("defaultPane");
        defaultPane = new TourTableLayout();
        defaultPane.readAttributes(parser, defaultPaneElement);

        // The combo tags match their field names. The local variables carry a Box suffix but hold
        // Elements like the others.
        Element rulesComboBox = r.getChild("rulesCombo");
        rulesCombo = new DropDownPane();
        rulesCombo.readAttributes(parser, rulesComboBox);

        Element buyInComboBox = r.getChild("buyInCombo");
        buyInCombo = new DropDownPane();
        buyInCombo.readAttributes(parser, buyInComboBox);

        Element typeComboBox = r.getChild("typeCombo");
        typeCombo = new DropDownPane();
        typeCombo.readAttributes(parser, typeComboBox);

        // Here the radio tags differ from the field names: "runningRadioButton" fills runningRadio
        // and "queueRadioButton" fills queueRadio, so renaming a field does not change which
        // element is read.
        Element runningRadioElement = r.getChild("runningRadioButton");
        runningRadio = new LabelButtonLoader();
        runningRadio.readAttributes(parser, runningRadioElement);

        Element queueRadioElement = r.getChild("queueRadioButton");
        queueRadio = new LabelButtonLoader();
        queueRadio.readAttributes(parser, queueRadioElement);

        // The JPC pair follows the same pattern with the suffix; for example,
        // "runningRadioButtonJPC" fills runningRadioJPC.
        Element runningRadioJPCElement = r.getChild("runningRadioButtonJPC");
        runningRadioJPC = new LabelButtonLoader();
        runningRadioJPC.readAttributes(parser, runningRadioJPCElement);

        Element queueRadioJPCElement = r.getChild("queueRadioButtonJPC");
        queueRadioJPC = new LabelButtonLoader();
        queueRadioJPC.readAttributes(parser, queueRadioJPCElement);
    }

}

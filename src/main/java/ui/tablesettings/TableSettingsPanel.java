/*
 * Loads a table-settings widget's layout from an XML element. The base attributes are read first;
 * then each named child element goes into a newly created layout object held in a public field.
 * Every child follows the same pattern: look up the child by tag, create the object, and let it
 * read its own attributes with the shared loader. The eight fields are set only here, so they stay
 * null until readAttributes runs, and each call replaces all of them.
 */
package ui.tablesettings;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.tour.table.TourTableLayout;
import app.ui.label.LabelButtonLoader;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class TableSettingsPanel extends BaseWidget
{
    public TourTableLayout defaultPane;
    public DropDownPane rulesCombo;
    public DropDownPane buyInCombo;
    public DropDownPane typeCombo;
    public LabelButtonLoader runningRadioButton;
    public LabelButtonLoader queueRadioButton;
    public LabelButtonLoader runningRadioButtonJPC;
    public LabelButtonLoader queueRadioButtonJPC;

    @Override
    public void readAttributes(AttributeParser loader, Element elem)
    {
        // The base attributes come from the same element, before any child is read.
        super.readAttributes(loader,elem);

        XmlElementReader reader = new XmlElementReader(elem);

        // Each child tag is the same as its field name, so a renamed XML tag needs the matching
        // string changed here.
        Element defaultPanePref = reader.getChild("defaultPane");
        this.defaultPane = new TourTableLayout();
        this.defaultPane.readAttributes(loader,defaultPanePref);

        Element rulesComboPref = reader.getChild("rulesCombo");
        this.rulesCombo = new DropDownPane();
        this.rulesCombo.readAttributes(loader,rulesComboPref);

        Element buyInComboPref = reader.getChild("buyInCombo");
        this.buyInCombo = new DropDownPane();
        this.buyInCombo.readAttributes(loader,buyInComboPref);

        Element typeComboPref = reader.getChild("typeCombo");
        this.typeCombo = new DropDownPane();
        this.typeCombo.readAttributes(loader,typeComboPref);

        Element runningRadioButtonPref = reader.getChild("runningRadioButton");
        this.runningRadioButton = new LabelButtonLoader();
        this.runningRadioButton.readAttributes(loader,runningRadioButtonPref);

        Element queueRadioButtonPref = reader.getChild("queueRadioButton");
        this.queueRadioButton = new LabelButtonLoader();
        this.queueRadioButton.readAttributes(loader,queueRadioButtonPref);

        // The JPC pair is a second running/queue radio pair, read from its own child elements and
        // kept apart from the pair above.
        Element runningRadioButtonJPCPref = reader.getChild("runningRadioButtonJPC");
        this.runningRadioButtonJPC = new LabelButtonLoader();
        this.runningRadioButtonJPC.readAttributes(loader,runningRadioButtonJPCPref);

        Element queueRadioButtonJPCPref = reader.getChild("queueRadioButtonJPC");
        this.queueRadioButtonJPC = new LabelButtonLoader();
        this.queueRadioButtonJPC.readAttributes(loader,queueRadioButtonJPCPref);

    }
}

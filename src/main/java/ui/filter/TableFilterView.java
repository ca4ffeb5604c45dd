/*
 * Fills a filter widget from an XML element. The base class reads the element's own attributes
 * first. Then nine children are looked up by name through one reader, and each becomes a new
 * widget of its field's type, read with the same attribute parser. Each call to readAttributes
 * replaces every child field with a new instance.
 */
package ui.filter;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.tour.table.TourTableLayout;
import ui.dropdown.DropDownPane;
import app.ui.label.LabelButtonLoader;

import org.w3c.dom.Element;

public class TableFilterView
extends BaseWidget {
   public TourTableLayout defaultPane;
   public DropDownPane playersCombo;
   public DropDownPane typeCombo;
   public DropDownPane buyInCombo;
   public DropDownPane limitCombo;
   public LabelButtonLoader runningRadioButton;
   public LabelButtonLoader queueRadioButton;
   public LabelButtonLoader runningRadioButtonJPC;
   public LabelButtonLoader queueRadioButtonJPC;

    @Override
    public void readAttributes(AttributeParser attributes, Element element) {
        // The element's own attributes are read before any child, so the base part is set before
        // the children are built.
        super.readAttributes(attributes, element);
        // The one reader serves all nine lookups.
        XmlElementReader reader = new XmlElementReader(element);
        // element2 is reused for every lookup, so each child must be read before the next getChild
        // call overwrites it. Keep each lookup and its read together when reordering.
        Element element2 = reader.getChild("defaultPane");
        this.defaultPane = new TourTableLayout();
        this.defaultPane.readAttributes(attributes, element2);
        element2 = reader.getChild("playersCombo");
        this.playersCombo = new DropDownPane();
        this.playersCombo.readAttributes(attributes, element2);
        element2 = reader.getChild("typeCombo");
        this.typeCombo = new DropDownPane();
        this.typeCombo.readAttributes(attributes, element2);
        element2 = reader.getChild("buyInCombo");
        this.buyInCombo = new DropDownPane();
        this.buyInCombo.readAttributes(attributes, element2);
        element2 = reader.getChild("limitCombo");
        this.limitCombo = new DropDownPane();
        this.limitCombo.readAttributes(attributes, element2);
        element2 = reader.getChild("runningRadioButton");
        this.runningRadioButton = new LabelButtonLoader();
        this.runningRadioButton.readAttributes(attributes, element2);
        element2 = reader.getChild("queueRadioButton");
        this.queueRadioButton = new LabelButtonLoader();
        this.queueRadioButton.readAttributes(attributes, element2);
        // The two JPC radio buttons have their own child elements, read apart from the plain
        // running and queue buttons.
        element2 = reader.getChild("runningRadioButtonJPC");
        this.runningRadioButtonJPC = new LabelButtonLoader();
        this.runningRadioButtonJPC.readAttributes(attributes, element2);
        element2 = reader.getChild("queueRadioButtonJPC");
        this.queueRadioButtonJPC = new LabelButtonLoader();
        this.queueRadioButtonJPC.readAttributes(attributes, element2);
    }
}

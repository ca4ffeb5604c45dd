/*
 * Fills a widget from XML. The base class reads the element's own attributes first. Then four
 * children are read: a seat layout, two text widgets and a split image button skin. Each is looked
 * up by field name and read with the shared attribute parser.
 */
package ui.tablelist2;

import app.table.seats.SeatLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TablePreviewView
extends BaseWidget {
   public SeatLayout tablePreview;
   public TextWidget tableName;
   public TextWidget tableStructure;
   public SplitImageButtonSkin openTableButton;

    @Override
    public void readAttributes(AttributeParser attributes, Element element) {
        super.readAttributes(attributes, element);
        XmlElementReader reader = new XmlElementReader(element);
        // element2 is reused for every lookup, so each child must be read before the next getChild
        // call overwrites it.
        Element element2 = reader.getChild("tablePreview");
        this.tablePreview = new SeatLayout();
        this.tablePreview.readAttributes(attributes, element2);
        element2 = reader.getChild("tableName");
        this.tableName = new TextWidget();
        this.tableName.readAttributes(attributes, element2);
        element2 = reader.getChild("tableStructure");
        this.tableStructure = new TextWidget();
        this.tableStructure.readAttributes(attributes, element2);
        element2 = reader.getChild("openTableButton");
        // The button skin is read last. Like every child, it gets a new instance on each call.
        this.openTableButton = new SplitImageButtonSkin();
        this.openTableButton.readAttributes(attributes, element2);
    }
}

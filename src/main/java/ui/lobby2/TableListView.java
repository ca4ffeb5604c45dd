/*
 * Reads the base widget attributes from an element, then builds the single tableList shape widget
 * from the child named "tableList" with the same parser.
 */
package ui.lobby2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TableListView
extends BaseWidget {
    public DefaultShapeWidget tableList;

    @Override
    public void readAttributes(AttributeParser attr, Element e) {
        super.readAttributes(attr, e);
        XmlElementReader reader = new XmlElementReader(e);
        Element tableListElement = reader.getChild("tableList");
        // Each call makes a new widget and drops any earlier one.
        tableList = new DefaultShapeWidget();
        tableList.readAttributes(attr, tableListElement);
    }
}

/*
 * Widget that reads its own attributes from XML and then builds one nested DefaultShapeWidget,
 * stored in tables, from the child element "tableList" with the same parser.
 */
package app.tablelist;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TableListPanel extends BaseWidget {

    public DefaultShapeWidget tables;

    @Override
    public void readAttributes(AttributeParser p, Element xml) {
        // The base attributes are read before the child element.
        super.readAttributes(p, xml);
        XmlElementReader r = new XmlElementReader(xml);

        Element tableList = r.getChild("tableList");
        tables = new DefaultShapeWidget();
        tables.readAttributes(p, tableList);
    }

}

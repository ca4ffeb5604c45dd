/*
 * Loads a table-list entry from XML. After BaseWidget reads the pane's own attributes, it builds
 * an open-table button skin, a players-list shape and a table-name text from the child elements
 * named like the fields.
 */
package ui.tablelist;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TableListPane extends BaseWidget {

    public SplitImageButtonSkin openTableButton;
    public DefaultShapeWidget playersList;
    public TextWidget tableName;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        super.readAttributes(parser, definition);
        // The fields stay null until this runs, and a repeat call swaps in new instances.
        XmlElementReader r = new XmlElementReader(definition);

        Element openTableButtonElement = r.getChild("openTableButton");
        openTableButton = new SplitImageButtonSkin();
        openTableButton.readAttributes(parser, openTableButtonElement);

        // The players list is a DefaultShapeWidget, not a text or image widget.
        Element playersListElement = r.getChild("playersList");
        playersList = new DefaultShapeWidget();
        playersList.readAttributes(parser, playersListElement);

        Element tableNameElement = r.getChild("tableName");
        tableName = new TextWidget();
        tableName.readAttributes(parser, tableNameElement);
    }

}

/*
 * Reads a widget's configuration from an XML element. After the base attributes, it builds a
 * window layout from the child "dialog" and a shape widget from the child "htmlArea". Both fields
 * are replaced by fresh objects on every call.
 */
package htmlconfig;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class DialogConfig extends BaseWidget {

    public WindowLayout dialog;
    public DefaultShapeWidget htmlArea;

    public void readAttributes(AttributeParser context, Element element) {
        super.readAttributes(context, element);
        XmlElementReader xmlReader = new XmlElementReader(element);

        Element dialogElement = xmlReader.getChild("dialog");
        dialog = new WindowLayout();
        dialog.readAttributes(context, dialogElement);

        Element htmlAreaElement = xmlReader.getChild("htmlArea");
        htmlArea = new DefaultShapeWidget();
        htmlArea.readAttributes(context, htmlAreaElement);
    }

}

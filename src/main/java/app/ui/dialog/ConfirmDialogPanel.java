/*
 * Builds a confirmation dialog skin from XML. The base widget first reads the root element's own
 * attributes. Then the dialog layout, the info text and the close button are each created new and
 * filled from their named child elements, all with the same parser. Calling readAttributes again
 * replaces all three parts.
 */
package app.ui.dialog;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class ConfirmDialogPanel extends BaseWidget {
    public WindowLayout dialog;
    public TextWidget infoText;
    public SplitImageButtonSkin closeButton;

    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        super.readAttributes(parser, root);
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        element = reader.getChild("dialog");
        dialog = new WindowLayout();
        dialog.readAttributes(parser, element);

        element = reader.getChild("infoText");
        infoText = new TextWidget();
        infoText.readAttributes(parser, element);

        element = reader.getChild("closeButton");
        closeButton = new SplitImageButtonSkin();
        closeButton.readAttributes(parser, element);
    }
}

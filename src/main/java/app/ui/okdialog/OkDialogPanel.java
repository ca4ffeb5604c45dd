/*
 * Builds a single-button dialog skin from XML. The base widget first reads the root's own
 * attributes. Then the dialog layout, the info text and the ok button are each created new and
 * read from their named children with the shared parser. Its structure matches ConfirmDialogPanel;
 * only the button's tag and field differ.
 */
package app.ui.okdialog;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class OkDialogPanel extends BaseWidget {
    public WindowLayout dialog;
    public TextWidget infoText;
    public SplitImageButtonSkin okButton;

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

        element = reader.getChild("okButton");
        okButton = new SplitImageButtonSkin();
        okButton.readAttributes(parser, element);
    }
}

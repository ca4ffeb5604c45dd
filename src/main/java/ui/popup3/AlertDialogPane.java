/*
 * Loads an alert dialog from XML. BaseWidget reads the pane's own attributes first. Then a
 * background image, a title, an OK button skin and a message text are each created and read from
 * the child element of the same name.
 */
package ui.popup3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class AlertDialogPane extends BaseWidget {

    public ImageWidget background;
    public TextWidget title;
    public SplitImageButtonSkin okButton;
    public TextWidget message;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        super.readAttributes(parser, definition);
        // Each call replaces all four public fields with new instances read from the current
        // definition.
        XmlElementReader r = new XmlElementReader(definition);

        Element backgroundElement = r.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, backgroundElement);

        Element titleElement = r.getChild("title");
        title = new TextWidget();
        title.readAttributes(parser, titleElement);

        Element okButtonElement = r.getChild("okButton");
        okButton = new SplitImageButtonSkin();
        okButton.readAttributes(parser, okButtonElement);

        Element messageElement = r.getChild("message");
        message = new TextWidget();
        message.readAttributes(parser, messageElement);
    }
}

/*
 * Loads a message dialog's parts from XML. After BaseWidget reads the pane's own attributes, each
 * of six named child elements is read into a newly created widget stored in a public field.
 */
package ui.dialog3;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/*
 * Коробка для текста
 */
public class MessageDialogPane extends BaseWidget {

    /**
     * The background is a DefaultShapeWidget rather than an image, while the title bar and bottom
     * bar are OrientedImageWidgets.
     */
    public DefaultShapeWidget background;
    public OrientedImageWidget titlebar;
    public TextWidget title;
    public TextWidget text;
    public OrientedImageWidget bottomBar;
    public LinkTextWidget bottomText;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        super.readAttributes(parser, definition);
        // Each tag passed to getChild equals its field name; for example, "bottomBar" fills
        // bottomBar. A later call replaces every child with a new instance.
        XmlElementReader r = new XmlElementReader(definition);

        Element backgroundElement = r.getChild("background");
        background = new DefaultShapeWidget();
        background.readAttributes(parser, backgroundElement);

        Element titlebarElement = r.getChild("titlebar");
        titlebar = new OrientedImageWidget();
        titlebar.readAttributes(parser, titlebarElement);

        Element titleElement = r.getChild("title");
        title = new TextWidget();
        title.readAttributes(parser, titleElement);

        Element textElement = r.getChild("text");
        text = new TextWidget();
        text.readAttributes(parser, textElement);

        Element bottomBarElement = r.getChild("bottomBar");
        bottomBar = new OrientedImageWidget();
        bottomBar.readAttributes(parser, bottomBarElement);

        // bottomText is the one LinkTextWidget here, while title and text use TextWidget.
        Element bottomTextElement = r.getChild("bottomText");
        bottomText = new LinkTextWidget();
        bottomText.readAttributes(parser, bottomTextElement);
    }

}

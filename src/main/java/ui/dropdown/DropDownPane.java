/*
 * Loads the parts of a themed drop-down from XML. After BaseWidget reads the pane's own
 * attributes, readAttributes creates a new widget for each of eleven named children and has it
 * read its element with the same parser. The children are the closed control's button and display,
 * the list frame's top and bottom rows (each split into left, middle and right pieces), one item
 * skin, and two text widgets.
 */
package ui.dropdown;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * UI for themed drop down list
 */
public class DropDownPane extends BaseWidget {
    /**
     * dropButton is the only plain ButtonSkin, while display and dropItem use
     * SplitImageButtonSkin.
     */
    public ButtonSkin dropButton;
    public SplitImageButtonSkin display;
    /**
     * Both rows of the list frame use ImageWidgets for the corners and an OrientedImageWidget for
     * the middle piece.
     */
    public ImageWidget listTopLeft;
    public OrientedImageWidget listTopMiddle;
    public ImageWidget listTopRight;
    /**
     * Only one item skin is loaded, from the "dropItem" element.
     */
    public SplitImageButtonSkin dropItem;
    public ImageWidget listBottomLeft;
    public OrientedImageWidget listBottomMiddle;
    public ImageWidget listBottomRight;

    public TextWidget multiLine1;
    public TextWidget multiLine2;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        super.readAttributes(parser, definition);
        // Each tag passed to getChild equals its field name, so "listBottomMiddle" fills
        // listBottomMiddle, and each call builds new child instances.
        XmlElementReader r = new XmlElementReader(definition);

        Element dropButtonElement = r.getChild("dropButton");
        dropButton = new ButtonSkin();
        dropButton.readAttributes(parser, dropButtonElement);

        Element displayElement = r.getChild("display");
        display = new SplitImageButtonSkin();
        display.readAttributes(parser, displayElement);

        Element listTopLeftElement = r.getChild("listTopLeft");
        listTopLeft = new ImageWidget();
        listTopLeft.readAttributes(parser, listTopLeftElement);

        Element listTopMiddleElement = r.getChild("listTopMiddle");
        listTopMiddle = new OrientedImageWidget();
        listTopMiddle.readAttributes(parser, listTopMiddleElement);

        Element listTopRightElement = r.getChild("listTopRight");
        listTopRight = new ImageWidget();
        listTopRight.readAttributes(parser, listTopRightElement);

        Element dropItemElement = r.getChild("dropItem");
        dropItem = new SplitImageButtonSkin();
        dropItem.readAttributes(parser, dropItemElement);

        Element listBottomLeftElement = r.getChild("listBottomLeft");
        listBottomLeft = new ImageWidget();
        listBottomLeft.readAttributes(parser, listBottomLeftElement);

        Element listBottomMiddleElement = r.getChild("listBottomMiddle");
        listBottomMiddle = new OrientedImageWidget();
        listBottomMiddle.readAttributes(parser, listBottomMiddleElement);

        Element listBottomRightElement = r.getChild("listBottomRight");
        listBottomRight = new ImageWidget();
        listBottomRight.readAttributes(parser, listBottomRightElement);

        // multiLine1 and multiLine2 are read last, from elements of the same names.
        Element multiLine1Element = r.getChild("multiLine1");
        multiLine1 = new TextWidget();
        multiLine1.readAttributes(parser, multiLine1Element);

        Element multiLine2Element = r.getChild("multiLine2");
        multiLine2 = new TextWidget();
        multiLine2.readAttributes(parser, multiLine2Element);
    }
}

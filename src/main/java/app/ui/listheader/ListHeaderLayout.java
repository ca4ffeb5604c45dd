/*
 * Loads the layout of a list with a header from an XML element into six public fields. The class
 * is not a widget, so the root's own attributes are never read; only its children are. Each child
 * type is filled through its own entry point: readAttributes, loadLayout, parseXml or load.
 */
package app.ui.listheader;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TableWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.textlayout.TextLayout2;
import app.theme.ColorTheme;
import app.ui.seat2.PlayerSeatLayout;

import org.w3c.dom.Element;

public class ListHeaderLayout {

	public TextWidget headerTextField;
	public SplitImageButtonSkin headerButton;
	/**
	 * Filled through loadLayout instead of readAttributes.
	 */
	public TextLayout2 cell;

	public TableWidget listBackground;
	public ColorTheme selectedCell;

    /**
     * Reuses the player seat layout, which reads its own seven children from the iconCell element.
     */
    public PlayerSeatLayout iconCell;

    public void load(AttributeParser parser, Element root) {
        XmlElementReader reader = new XmlElementReader(root);

        Element xml = reader.getChild("headerTextField");
        headerTextField = new TextWidget();
        headerTextField.readAttributes(parser, xml);

        // The tag starts with a capital H, unlike the field and the other tags.
        xml = reader.getChild("HeaderButton");
        headerButton = new SplitImageButtonSkin();
        headerButton.readAttributes(parser, xml);

        xml = reader.getChild("cell");
        cell = new TextLayout2();
        cell.loadLayout(parser, xml);

        xml = reader.getChild("listBackground");
        listBackground = new TableWidget();
        listBackground.readAttributes(parser, xml);

        xml = reader.getChild("selectedCell");
        selectedCell = new ColorTheme();
        // Read with parseXml, the colour theme's own loader.
        selectedCell.parseXml(parser, xml);

        xml = reader.getChild("iconCell");
        iconCell = new PlayerSeatLayout();
        iconCell.load(parser, xml);
    }

}

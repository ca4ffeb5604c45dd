/*
 * Loads the layout of one player entry from an XML element into seven public widgets. Each field
 * is read from the child tag of the same name, and each call replaces all fields with new objects.
 * The root's own attributes are not read.
 */
package app.ui.seat2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PlayerSeatLayout {

	/**
	 * A plain BaseWidget, so only base attributes such as position are read from its element.
	 */
	public BaseWidget textPos;
	public ImageWidget icon;
	public ImageWidget starPlayer;
	public ImageWidget playerNote;
	public ImageWidget categoryIcon;

	/**
	 * The selected-state icons are separate images read from their own child tags, apart from the
	 * normal ones.
	 */
	public ImageWidget iconSelected;
	public ImageWidget starPlayerSelected;

    public void load(AttributeParser parser, Element root) {
        // What getChild returns for a missing tag is passed unchecked to each widget.
        XmlElementReader reader = new XmlElementReader(root);

        Element xml = reader.getChild("textPos");
        textPos = new BaseWidget();
        textPos.readAttributes(parser, xml);

        xml = reader.getChild("icon");
        icon = new ImageWidget();
        icon.readAttributes(parser, xml);

        xml = reader.getChild("starPlayer");
        starPlayer = new ImageWidget();
        starPlayer.readAttributes(parser, xml);

        xml = reader.getChild("playerNote");
        playerNote = new ImageWidget();
        playerNote.readAttributes(parser, xml);

        xml = reader.getChild("categoryIcon");
        categoryIcon = new ImageWidget();
        categoryIcon.readAttributes(parser, xml);

        xml = reader.getChild("iconSelected");
        iconSelected = new ImageWidget();
        iconSelected.readAttributes(parser, xml);

        xml = reader.getChild("starPlayerSelected");
        starPlayerSelected = new ImageWidget();
        starPlayerSelected.readAttributes(parser, xml);
    }

}

/*
 * Skin widget for a player info area: after reading its own attributes it builds an icon image and
 * five text widgets, each from the child element that has the same name as its field.
 */
package ui.playerinfo;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PlayerInfoPanel extends BaseWidget {
    public ImageWidget playerIcon;
    public TextWidget nickName;
    public TextWidget chipsHeader;
    public TextWidget chipValue;
    public TextWidget positionHeader;
    public TextWidget positionValue;

    @Override
    public void readAttributes(AttributeParser str, Element xml) {
        super.readAttributes(str, xml);
        // Every field is replaced on each call, so calling readAttributes again rebuilds all six
        // widgets from the new XML rather than updating the old ones.
        final XmlElementReader children = new XmlElementReader(xml);
        final Element xml2 = children.getChild("playerIcon");
        playerIcon = new ImageWidget();
        playerIcon.readAttributes(str, xml2);

        final Element xml3 = children.getChild("nickName");
        nickName = new TextWidget();
        nickName.readAttributes(str, xml3);


        final Element xml4 = children.getChild("chipsHeader");
        chipsHeader = new TextWidget();
        chipsHeader.readAttributes(str, xml4);

        final Element xml5 = children.getChild("chipValue");
        chipValue = new TextWidget();
        chipValue.readAttributes(str, xml5);

        final Element xml6 = children.getChild("positionHeader");
        positionHeader = new TextWidget();
        positionHeader.readAttributes(str, xml6);

        final Element xml7 = children.getChild("positionValue");
        positionValue = new TextWidget();
        positionValue.readAttributes(str, xml7);
    }
}

/*
 * Skin widget for a tournament panel: after its base attributes it builds a window layout, a
 * cancel button skin and two text widgets from named child elements.
 */
package ui.tournament2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class TournamentPanel extends BaseWidget {

    public WindowLayout	defaultButton;
    public             SplitImageButtonSkin cancelButton;
    public                     TextWidget tournamentName;
    public                     TextWidget notEnoughMoneyText;

    @Override
    public void readAttributes(AttributeParser reader, Element xml) {
        super.readAttributes(reader, xml);
        final XmlElementReader toplevel = new XmlElementReader(xml);
        // The window layout is read from the child named default, not defaultButton.
        final Element e1 = toplevel.getChild("default");
        defaultButton = new WindowLayout();
        defaultButton.readAttributes(reader, e1);
        final Element e2 = toplevel.getChild("cancelButton");
        cancelButton = new SplitImageButtonSkin();
        cancelButton.readAttributes(reader, e2);
        final Element e3 = toplevel.getChild("tournamentName");
        tournamentName = new TextWidget();
        tournamentName.readAttributes(reader, e3);
        // The tag is read as notEnoughtMoneyText, so skin XML must use that exact spelling for
        // this widget to load.
        final Element e4 = toplevel.getChild("notEnoughtMoneyText");
        notEnoughMoneyText = new TextWidget();
        notEnoughMoneyText.readAttributes(reader, e4);
    }

}

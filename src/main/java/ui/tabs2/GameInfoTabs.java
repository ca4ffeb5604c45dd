/*
 * Reads the game information tab skin from an XML element. After the base attributes, each named
 * child element is looked up and parsed into a fresh widget: two content shapes, four tab buttons
 * and the tournament details skin. Each of the seven fields declared here is replaced on every
 * call, and the same parser is passed down so each child reads its own attributes.
 */
package ui.tabs2;

import app.skin.tourdetails.TournamentDetailsSkin;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class GameInfoTabs extends BaseWidget {

    public DefaultShapeWidget higherTabContent;

    public DefaultShapeWidget tabContent;

    public SplitImageButtonSkin infoTab;

    public SplitImageButtonSkin levelsTab;

    public SplitImageButtonSkin prizesTab;

    public SplitImageButtonSkin playersTab;

    public TournamentDetailsSkin mainInfo;

    @Override
    public void readAttributes(AttributeParser parser, Element element) {
        // The base widget's own attributes are read from the same element first.
        super.readAttributes(parser, element);
        // The reader looks up children of this element by tag name. tabContentHigher and
        // tabContent become the higher and the plain tab content shapes.
        XmlElementReader reader = new XmlElementReader(element);
        Element higherTabElement = reader.getChild("tabContentHigher");
        higherTabContent = new DefaultShapeWidget();
        higherTabContent.readAttributes(parser, higherTabElement);
        Element tabElement = reader.getChild("tabContent");
        tabContent = new DefaultShapeWidget();
        tabContent.readAttributes(parser, tabElement);
        Element infoTabElement = reader.getChild("infoTab");
        infoTab = new SplitImageButtonSkin();
        infoTab.readAttributes(parser, infoTabElement);
        Element levelsTabElement = reader.getChild("levelsTab");
        levelsTab = new SplitImageButtonSkin();
        levelsTab.readAttributes(parser, levelsTabElement);
        Element prizesTabElement = reader.getChild("prizesTab");
        prizesTab = new SplitImageButtonSkin();
        prizesTab.readAttributes(parser, prizesTabElement);
        Element playersTabElement = reader.getChild("playersTab");
        playersTab = new SplitImageButtonSkin();
        playersTab.readAttributes(parser, playersTabElement);
        Element mainInfoElement = reader.getChild("mainInfo");
        mainInfo = new TournamentDetailsSkin();
        mainInfo.readAttributes(parser, mainInfoElement);
    }
}

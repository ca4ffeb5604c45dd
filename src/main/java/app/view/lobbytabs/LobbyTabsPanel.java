/*
 * Reads the lobby tab area's skin from XML: base attributes first, then six child components, each
 * built new and filled from the child element named after its field. Each child type parses its
 * own element, so this class only routes elements by name.
 */
package app.view.lobbytabs;

import app.lobby.filter2.LobbyFilterPanel;
import app.table.item.ItemPanel;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.ui.tabs.TabSetPanel;
import ui.gametype.GameTypePanels;

import org.w3c.dom.Element;

public class LobbyTabsPanel extends BaseWidget {
    /**
     * Game-type panels read from the "defaultMilaNia" child element.
     */
    public GameTypePanels defaultMilaNia;
    /**
     * Drop-down item panel and tab set for the specific tournament tab.
     */
    public ItemPanel specificTourTabDrop;
    public TabSetPanel specificTourTabLayout;
    /**
     * Sit-and-go button skin and its filter pane, plus the scheduled button skin.
     */
    public SplitImageButtonSkin sitAndGoButton;
    public LobbyFilterPanel sitAndGoPane;
    public SplitImageButtonSkin scheduledButton;

    @Override
    public void readAttributes(AttributeParser parser, Element node) {
        super.readAttributes(parser, node);

        XmlElementReader reader = new XmlElementReader(node);

        // Each child is read right after its lookup, in field order, one element name per field.
        Element nodeDefaultMilaNia = reader.getChild("defaultMilaNia");
        defaultMilaNia = new GameTypePanels();
        defaultMilaNia.readAttributes(parser, nodeDefaultMilaNia);
        Element nodeSpecificTourTabDrop = reader.getChild("specificTourTabDrop");
        specificTourTabDrop = new ItemPanel();
        specificTourTabDrop.readAttributes(parser, nodeSpecificTourTabDrop);
        Element nodeSpecificTourTabLayout = reader.getChild("specificTourTabLayout");
        specificTourTabLayout = new TabSetPanel();
        specificTourTabLayout.readAttributes(parser, nodeSpecificTourTabLayout);
        // The two buttons share the split-image skin type, but each reads its own element.
        Element nodeSitAndGoButton = reader.getChild("sitAndGoButton");
        sitAndGoButton = new SplitImageButtonSkin();
        sitAndGoButton.readAttributes(parser, nodeSitAndGoButton);
        Element nodeSitAndGoPane = reader.getChild("sitAndGoPane");
        sitAndGoPane = new LobbyFilterPanel();
        sitAndGoPane.readAttributes(parser, nodeSitAndGoPane);
        Element nodeScheduledButton = reader.getChild("scheduledButton");
        scheduledButton = new SplitImageButtonSkin();
        scheduledButton.readAttributes(parser, nodeScheduledButton);

    }
}

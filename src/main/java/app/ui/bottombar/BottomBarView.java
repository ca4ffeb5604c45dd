/*
 * Configures a bottom bar widget from an XML element. The base attributes are read first. Then
 * each named child element configures a freshly created widget stored in a public field, and the
 * "links" child is loaded into a SlotSet. All fields stay null until readAttributes runs, and each
 * call replaces every one of them with a new instance.
 */
package app.ui.bottombar;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;

import app.table.underlying.UnderlyingTextPanel;
import slots.SlotSet;

import org.w3c.dom.Element;

public class BottomBarView extends BaseWidget {
    public OrientedImageWidget bottomBar;
    public TextWidget username;
    public TextWidget time;
    public LinkTextWidget settings;
    public LinkTextWidget support;
    public LinkTextWidget promotions;
    public LinkTextWidget responsibleGaming;
    public UnderlyingTextPanel accountBalance;
    public DefaultShapeWidget dynamicLinksArea;
    public SlotSet links;

    @Override
    public void readAttributes(AttributeParser parser, Element ele) {
        super.readAttributes(parser, ele);
        // All children are looked up by exact tag name under this element, so a renamed tag in the
        // XML must be renamed here too.
        XmlElementReader reader = new XmlElementReader(ele);
        Element bottomBarE = reader.getChild("bottomBar");
        bottomBar = new OrientedImageWidget();
        bottomBar.readAttributes(parser, bottomBarE);
        Element usernameE = reader.getChild("username");
        username = new TextWidget();
        username.readAttributes(parser, usernameE);
        Element timeE = reader.getChild("time");
        time = new TextWidget();
        time.readAttributes(parser, timeE);
        Element settingsE = reader.getChild("settings");
        settings = new LinkTextWidget();
        settings.readAttributes(parser, settingsE);
        Element supportE = reader.getChild("support");
        support = new LinkTextWidget();
        support.readAttributes(parser, supportE);
        Element promotionsE = reader.getChild("promotions");
        promotions = new LinkTextWidget();
        promotions.readAttributes(parser, promotionsE);
        Element responsibleGamingE = reader.getChild("responsibleGaming");
        responsibleGaming = new LinkTextWidget();
        responsibleGaming.readAttributes(parser, responsibleGamingE);
        Element accountBalanceE = reader.getChild("accountBalance");
        // The account balance uses UnderlyingTextPanel, unlike the other text fields, which are
        // TextWidgets.
        accountBalance = new UnderlyingTextPanel();
        accountBalance.readAttributes(parser, accountBalanceE);
        Element dynamicLinksAreaE = reader.getChild("dynamicLinksArea");
        dynamicLinksArea = new DefaultShapeWidget();
        dynamicLinksArea.readAttributes(parser, dynamicLinksAreaE);
        // Unlike the other children, links is filled through SlotSet.load rather than
        // readAttributes.
        Element linksE = reader.getChild("links");
        links = new SlotSet();
        links.load(parser, linksE);
    }
}

/*
 * Fills a large composite widget from one XML element. The base class reads the element's own
 * attributes first. Then twenty-five children are each looked up by name through one reader, built
 * as a new widget of the field's type, and given the same attribute parser. Fourteen are text
 * widgets. The rest are three images, two oriented images, two split button skins, two blinds
 * layouts, one player info panel and one shape widget. The reference fields have no initializer,
 * so they stay null until readAttributes has run.
 */
package ui.tournament.clock;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.blinds.BlindsLayout;
import ui.playerinfo.PlayerInfoPanel;

import org.w3c.dom.Element;

public class TournamentInfoView
extends BaseWidget {
   public ImageWidget background;
   public TextWidget tourTimeHeader;
   public TextWidget tourDurationTimer;
   public TextWidget nextBreakHeader;
   public TextWidget nextBreakTimer;
   public SplitImageButtonSkin levelInfoBackground;
   public SplitImageButtonSkin nextLevelInfoBackground;
   public TextWidget nextLevelTimer;
   public TextWidget nextLevelHeader;
   public BlindsLayout currentLevelInfo;
   public BlindsLayout nextLevelInfo;
   public ImageWidget verticalSeparatorCurrent;
   public ImageWidget verticalSeparatorNext;
   public TextWidget rebuyTimer;
   public OrientedImageWidget separatorLine;
   public PlayerInfoPanel userInfo;
   public TextWidget averageStackLabel;
   public TextWidget averageStackText;
   public TextWidget remainingPlayersLabel;
   public TextWidget remainingPlayersText;
   public DefaultShapeWidget animatedTimer;
   public OrientedImageWidget breakBackground;
   public TextWidget breakText;
   public TextWidget breakTimer;
   public TextWidget addonTimer;

    @Override
    public void readAttributes(AttributeParser attributes, Element element) {
        // The element's own attributes are read before any child, as in the other views built from
        // XML.
        super.readAttributes(attributes, element);
        // One reader serves all twenty-five lookups. element2 is overwritten by each lookup, so
        // every child must be read before the next getChild call replaces it. Keep each lookup and
        // its read together when reordering.
        XmlElementReader reader = new XmlElementReader(element);
        Element element2 = reader.getChild("background");
        this.background = new ImageWidget();
        this.background.readAttributes(attributes, element2);
        // The header and the duration timer are separate children, each read from its own element.
        // The next-break, next-level, average-stack and remaining-players pairs follow the same
        // pattern.
        element2 = reader.getChild("tourTimeHeader");
        this.tourTimeHeader = new TextWidget();
        this.tourTimeHeader.readAttributes(attributes, element2);
        element2 = reader.getChild("tourDurationTimer");
        this.tourDurationTimer = new TextWidget();
        this.tourDurationTimer.readAttributes(attributes, element2);
        element2 = reader.getChild("nextBreakHeader");
        this.nextBreakHeader = new TextWidget();
        this.nextBreakHeader.readAttributes(attributes, element2);
        element2 = reader.getChild("nextBreakTimer");
        this.nextBreakTimer = new TextWidget();
        this.nextBreakTimer.readAttributes(attributes, element2);
        // The two level backgrounds are split image button skins, not plain image widgets, so
        // their children are read under that type's rules.
        element2 = reader.getChild("levelInfoBackground");
        this.levelInfoBackground = new SplitImageButtonSkin();
        this.levelInfoBackground.readAttributes(attributes, element2);
        element2 = reader.getChild("nextLevelInfoBackground");
        this.nextLevelInfoBackground = new SplitImageButtonSkin();
        this.nextLevelInfoBackground.readAttributes(attributes, element2);
        // The next-level timer is read before its header. This order differs from the tour-time
        // and next-break pairs, but each lookup is by name.
        element2 = reader.getChild("nextLevelTimer");
        this.nextLevelTimer = new TextWidget();
        this.nextLevelTimer.readAttributes(attributes, element2);
        element2 = reader.getChild("nextLevelHeader");
        this.nextLevelHeader = new TextWidget();
        this.nextLevelHeader.readAttributes(attributes, element2);
        // Current and next level info share the BlindsLayout type and are told apart only by the
        // child names "currentLevelInfo" and "nextLevelInfo".
        element2 = reader.getChild("currentLevelInfo");
        this.currentLevelInfo = new BlindsLayout();
        this.currentLevelInfo.readAttributes(attributes, element2);
        element2 = reader.getChild("nextLevelInfo");
        this.nextLevelInfo = new BlindsLayout();
        this.nextLevelInfo.readAttributes(attributes, element2);
        // There are two separator images, one read from each of the "Current" and "Next" named
        // children.
        element2 = reader.getChild("verticalSeparatorCurrent");
        this.verticalSeparatorCurrent = new ImageWidget();
        this.verticalSeparatorCurrent.readAttributes(attributes, element2);
        element2 = reader.getChild("verticalSeparatorNext");
        this.verticalSeparatorNext = new ImageWidget();
        this.verticalSeparatorNext.readAttributes(attributes, element2);
        // rebuyTimer stands alone, with no header child read beside it.
        element2 = reader.getChild("rebuyTimer");
        this.rebuyTimer = new TextWidget();
        this.rebuyTimer.readAttributes(attributes, element2);
        // separatorLine, and later breakBackground, are OrientedImageWidget rather than
        // ImageWidget.
        element2 = reader.getChild("separatorLine");
        this.separatorLine = new OrientedImageWidget();
        this.separatorLine.readAttributes(attributes, element2);
        // The userInfo child is read into a PlayerInfoPanel, a composite type that also takes the
        // shared parser and its own element.
        element2 = reader.getChild("userInfo");
        this.userInfo = new PlayerInfoPanel();
        this.userInfo.readAttributes(attributes, element2);
        // The average-stack and remaining-players values come from four separate children. In each
        // pair the label is read before the text.
        element2 = reader.getChild("averageStackLabel");
        this.averageStackLabel = new TextWidget();
        this.averageStackLabel.readAttributes(attributes, element2);
        element2 = reader.getChild("averageStackText");
        this.averageStackText = new TextWidget();
        this.averageStackText.readAttributes(attributes, element2);
        element2 = reader.getChild("remainingPlayersLabel");
        this.remainingPlayersLabel = new TextWidget();
        this.remainingPlayersLabel.readAttributes(attributes, element2);
        element2 = reader.getChild("remainingPlayersText");
        this.remainingPlayersText = new TextWidget();
        this.remainingPlayersText.readAttributes(attributes, element2);
        // animatedTimer is the only shape widget in this view.
        element2 = reader.getChild("animatedTimer");
        this.animatedTimer = new DefaultShapeWidget();
        this.animatedTimer.readAttributes(attributes, element2);
        // The break group reads three children in turn: background, text, then timer.
        element2 = reader.getChild("breakBackground");
        this.breakBackground = new OrientedImageWidget();
        this.breakBackground.readAttributes(attributes, element2);
        element2 = reader.getChild("breakText");
        this.breakText = new TextWidget();
        this.breakText.readAttributes(attributes, element2);
        element2 = reader.getChild("breakTimer");
        this.breakTimer = new TextWidget();
        this.breakTimer.readAttributes(attributes, element2);
        // addonTimer is read last. Like every field, it gets a new instance on each call, and the
        // earlier widgets are dropped.
        element2 = reader.getChild("addonTimer");
        this.addonTimer = new TextWidget();
        this.addonTimer.readAttributes(attributes, element2);
    }
}

/*
 * Describes the tournament details view as public widgets filled from XML. readAttributes reads
 * the view's own attributes through BaseWidget. Then, for each field, it looks up the child
 * element of the same name and lets a newly made widget read its attributes from it. Shape widgets
 * cover the backgrounds and separators. Text widgets come mostly in caption and value pairs such
 * as buyinLabel and buyin. Fields stay null until readAttributes runs, and each call replaces
 * them.
 */
package app.skin.tourdetails;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

public class TournamentDetailsSkin extends BaseWidget {
    /**
     * Backgrounds and separator lines drawn as shapes; the numbered pair repeats the background
     * and bottom separator for a second area.
     */
    public DefaultShapeWidget background;
    public DefaultShapeWidget separatorHeader;
    public DefaultShapeWidget separatorTop;
    public DefaultShapeWidget separatorBottom;

    public DefaultShapeWidget background2;
    public DefaultShapeWidget separatorBottom2;

    /**
     * Each widget ending in Label styles a caption and its unsuffixed partner styles the value;
     * both are read from children named like the fields.
     */
    public TextWidget startDateLabel;
    public TextWidget startDate;

    public TextWidget gameTypeLabel;
    public TextWidget gameType;

    public TextWidget levelIncreaseLabel;
    public TextWidget levelIncrease;

    public TextWidget buyinLabel;
    public TextWidget buyin;

    public TextWidget startingStackLabel;
    public TextWidget startingStack;

    /**
     * The prize fields are declared caption, caption, value, value, but read in the order pool
     * caption, structure caption, structure, pool. Each lookup is by name, so the order is free to
     * change.
     */
    public TextWidget prizePoolLabel;
    public TextWidget prizeStructureLabel;
    public TextWidget prizeStructure;
    public TextWidget prizePool;

    /**
     * Free-standing text with no caption partner; addedGuaranteed and infoMessageText below are
     * the same.
     */
    public TextWidget tourDescriptionText;

    public TextWidget addedGuaranteed;

    /**
     * Rebuy and addon each have a caption, a value and a period widget.
     */
    public TextWidget rebuyLabel;
    public TextWidget rebuy;
    public TextWidget rebuyPeriod;

    public TextWidget addonLabel;
    public TextWidget addon;
    public TextWidget addonPeriod;

    /**
     * Caption and value for the tournament reference.
     */
    public TextWidget tourRefLabel;
    public TextWidget tourRef;

    public TextWidget infoMessageText;

    @Override
    public void readAttributes(AttributeParser ap, Element element) {
        // Base attributes come from the same element first, before any child widget is read.
        super.readAttributes(ap, element);

        // A single reader resolves every child tag below, so tag names here must match the skin
        // XML exactly.
        XmlElementReader xer = new XmlElementReader(element);

        Element backgroundElement = xer.getChild("background");
        // The background is a DefaultShapeWidget rather than a TextWidget, so its child is read
        // with shape attributes.
        background = new DefaultShapeWidget();
        background.readAttributes(ap, backgroundElement);

        Element separatorHeaderElement = xer.getChild("separatorHeader");
        separatorHeader = new DefaultShapeWidget();
        separatorHeader.readAttributes(ap, separatorHeaderElement);

        Element separatorTopElement = xer.getChild("separatorTop");
        separatorTop = new DefaultShapeWidget();
        separatorTop.readAttributes(ap, separatorTopElement);

        Element separatorBottomElement = xer.getChild("separatorBottom");
        separatorBottom = new DefaultShapeWidget();
        separatorBottom.readAttributes(ap, separatorBottomElement);


        Element background2Element = xer.getChild("background2");
        background2 = new DefaultShapeWidget();
        background2.readAttributes(ap, background2Element);

        Element separatorBottom2Element = xer.getChild("separatorBottom2");
        separatorBottom2 = new DefaultShapeWidget();
        separatorBottom2.readAttributes(ap, separatorBottom2Element);

        // From here on, each caption widget is read just before its value widget.
        Element startDateLabelElement = xer.getChild("startDateLabel");
        startDateLabel = new TextWidget();
        startDateLabel.readAttributes(ap, startDateLabelElement);

        Element startDateElement = xer.getChild("startDate");
        startDate = new TextWidget();
        startDate.readAttributes(ap, startDateElement);

        Element gameTypeLabelElement = xer.getChild("gameTypeLabel");
        gameTypeLabel = new TextWidget();
        gameTypeLabel.readAttributes(ap, gameTypeLabelElement);

        Element gameTypeElement = xer.getChild("gameType");
        gameType = new TextWidget();
        gameType.readAttributes(ap, gameTypeElement);

        Element levelIncreaseLabelElement = xer.getChild("levelIncreaseLabel");
        levelIncreaseLabel = new TextWidget();
        levelIncreaseLabel.readAttributes(ap, levelIncreaseLabelElement);

        Element levelIncreaseElement = xer.getChild("levelIncrease");
        levelIncrease = new TextWidget();
        levelIncrease.readAttributes(ap, levelIncreaseElement);

        Element buyinLabelElement = xer.getChild("buyinLabel");
        buyinLabel = new TextWidget();
        buyinLabel.readAttributes(ap, buyinLabelElement);

        Element buyinElement = xer.getChild("buyin");
        buyin = new TextWidget();
        buyin.readAttributes(ap, buyinElement);

        Element startingStackLabelElement = xer.getChild("startingStackLabel");
        startingStackLabel = new TextWidget();
        startingStackLabel.readAttributes(ap, startingStackLabelElement);

        Element startingStackElement = xer.getChild("startingStack");
        startingStack = new TextWidget();
        startingStack.readAttributes(ap, startingStackElement);

        Element prizePoolLabelElement = xer.getChild("prizePoolLabel");
        prizePoolLabel = new TextWidget();
        prizePoolLabel.readAttributes(ap, prizePoolLabelElement);

        Element prizeStructureLabelElement = xer.getChild("prizeStructureLabel");
        prizeStructureLabel = new TextWidget();
        prizeStructureLabel.readAttributes(ap, prizeStructureLabelElement);

        Element prizeStructureElement = xer.getChild("prizeStructure");
        prizeStructure = new TextWidget();
        prizeStructure.readAttributes(ap, prizeStructureElement);

        Element prizePoolElement = xer.getChild("prizePool");
        prizePool = new TextWidget();
        prizePool.readAttributes(ap, prizePoolElement);
        
        Element tourDescriptionTextElement = xer.getChild("tourDescriptionText");
        tourDescriptionText = new TextWidget();
        tourDescriptionText.readAttributes(ap, tourDescriptionTextElement);
        
        Element addedGuaranteedElement = xer.getChild("addedGuaranteed");
        addedGuaranteed = new TextWidget();
        addedGuaranteed.readAttributes(ap, addedGuaranteedElement);
        
        Element rebuyLabelElement = xer.getChild("rebuyLabel");
        rebuyLabel = new TextWidget();
        rebuyLabel.readAttributes(ap, rebuyLabelElement);

        Element rebuyElement = xer.getChild("rebuy");
        rebuy = new TextWidget();
        rebuy.readAttributes(ap, rebuyElement);
        
        Element rebuyPeriodElement = xer.getChild("rebuyPeriod");
        rebuyPeriod = new TextWidget();
        rebuyPeriod.readAttributes(ap, rebuyPeriodElement);

        Element addonLabelElement = xer.getChild("addonLabel");
        addonLabel = new TextWidget();
        addonLabel.readAttributes(ap, addonLabelElement);

        Element addonElement = xer.getChild("addon");
        addon = new TextWidget();
        addon.readAttributes(ap, addonElement);

        Element addonPeriodElement = xer.getChild("addonPeriod");
        addonPeriod = new TextWidget();
        addonPeriod.readAttributes(ap, addonPeriodElement);
        
        Element tourRefLabelElement = xer.getChild("tourRefLabel");
        tourRefLabel = new TextWidget();
        tourRefLabel.readAttributes(ap, tourRefLabelElement);

        Element tourRefElement = xer.getChild("tourRef");
        tourRef = new TextWidget();
        tourRef.readAttributes(ap, tourRefElement);

        // infoMessageText is the last child read; a new widget needs both a public field and a
        // lookup like this one.
        Element infoMessageTextElement = xer.getChild("infoMessageText");
        infoMessageText = new TextWidget();
        infoMessageText.readAttributes(ap, infoMessageTextElement);
    }
}

/*
 * Builds the bet area's child widgets from an XML definition. readAttributes first lets BaseWidget
 * read the panel's own attributes. Then, for each named child element, it creates a fresh widget
 * of the matching type and has it read that element with the same parser. The result is a set of
 * public fields: two base images, three shortcut-button panels, a slider, the amount input parts,
 * two labels, four preset bet buttons and a position marker.
 */
package ui.betting;

import app.slider.SliderSkin;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.shortcuts.ShortcutButtonsPanel;

import org.w3c.dom.Element;

/**
 * Each public field is null until readAttributes runs, and every later call replaces it with a new
 * instance.
 */
public class BetPanel extends BaseWidget {
    /**
     * The whole bet area; its image sets the panel's size.
     */
    public ImageWidget background;
    public ImageWidget limitBase;
    public ImageWidget noLimitBase;
    public ShortcutButtonsPanel actionButton1;
    public ShortcutButtonsPanel actionButton2;
    public ShortcutButtonsPanel actionButton3;

    public SliderSkin betSlider;
    public SplitImageButtonSkin amountInputField;
    public TextWidget amountInput;
    public ImageWidget amountInputLeftEdge;
    public ImageWidget amountInputRightEdge;
    public TextWidget currencyLabel;
    public TextWidget minmaxLabel;

    public SplitImageButtonSkin predefinedBetButtonOne;
    public SplitImageButtonSkin predefinedBetButtonTwo;
    public SplitImageButtonSkin predefinedBetButtonThree;
    public SplitImageButtonSkin predefinedBetButtonFour;

    public BaseWidget limitBetButtonPosition;

    @Override
    public void readAttributes(AttributeParser parser, Element definition) {
        // The panel's own attributes are read from the same definition element before any child
        // element is looked up.
        super.readAttributes(parser, definition);
        // One reader over the definition serves every child lookup. Each tag name below matches
        // the field it fills; for example, "betSlider" fills betSlider.
        XmlElementReader r = new XmlElementReader(definition);

        Element backgroundElement = r.getChild("background");
        background = new ImageWidget();
        background.readAttributes(parser, backgroundElement);

        // Both the limit and no-limit base images are read here, and nothing in this method
        // chooses between them.
        Element limitBaseElement = r.getChild("limitBase");
        limitBase = new ImageWidget();
        limitBase.readAttributes(parser, limitBaseElement);

        Element noLimitBaseElement = r.getChild("noLimitBase");
        noLimitBase = new ImageWidget();
        noLimitBase.readAttributes(parser, noLimitBaseElement);

        // The three action buttons are ShortcutButtonsPanel instances, so each reads its element
        // through that class's readAttributes.
        Element actionButton1Element = r.getChild("actionButton1");
        actionButton1 = new ShortcutButtonsPanel();
        actionButton1.readAttributes(parser, actionButton1Element);

        Element actionButton2Element = r.getChild("actionButton2");
        actionButton2 = new ShortcutButtonsPanel();
        actionButton2.readAttributes(parser, actionButton2Element);

        Element actionButton3Element = r.getChild("actionButton3");
        actionButton3 = new ShortcutButtonsPanel();
        actionButton3.readAttributes(parser, actionButton3Element);

        // After the slider skin, the amount input follows in four parts: a field skin, its text,
        // and separate left and right edge images.
        Element betSliderElement = r.getChild("betSlider");
        betSlider = new SliderSkin();
        betSlider.readAttributes(parser, betSliderElement);

        Element amountInputFieldElement = r.getChild("amountInputField");
        amountInputField = new SplitImageButtonSkin();
        amountInputField.readAttributes(parser, amountInputFieldElement);

        Element amountInputElement = r.getChild("amountInput");
        amountInput = new TextWidget();
        amountInput.readAttributes(parser, amountInputElement);

        Element amountInputLeftEdgeElement = r.getChild("amountInputLeftEdge");
        amountInputLeftEdge = new ImageWidget();
        amountInputLeftEdge.readAttributes(parser, amountInputLeftEdgeElement);

        Element amountInputRightEdgeElement = r.getChild("amountInputRightEdge");
        amountInputRightEdge = new ImageWidget();
        amountInputRightEdge.readAttributes(parser, amountInputRightEdgeElement);

        // The currency and min/max labels are TextWidgets, read the same way as the amount text.
        Element currencyLabelElement = r.getChild("currencyLabel");
        currencyLabel = new TextWidget();
        currencyLabel.readAttributes(parser, currencyLabelElement);

        Element minmaxLabelElement = r.getChild("minmaxLabel");
        minmaxLabel = new TextWidget();
        minmaxLabel.readAttributes(parser, minmaxLabelElement);

        // The four preset bet buttons share one type and differ only in their tag, from One to
        // Four.
        Element predefinedBetButtonOneElement = r.getChild("predefinedBetButtonOne");
        predefinedBetButtonOne = new SplitImageButtonSkin();
        predefinedBetButtonOne.readAttributes(parser, predefinedBetButtonOneElement);

        Element predefinedBetButtonTwoElement = r.getChild("predefinedBetButtonTwo");
        predefinedBetButtonTwo = new SplitImageButtonSkin();
        predefinedBetButtonTwo.readAttributes(parser, predefinedBetButtonTwoElement);

        Element predefinedBetButtonThreeElement = r.getChild("predefinedBetButtonThree");
        predefinedBetButtonThree = new SplitImageButtonSkin();
        predefinedBetButtonThree.readAttributes(parser, predefinedBetButtonThreeElement);

        Element predefinedBetButtonFourElement = r.getChild("predefinedBetButtonFour");
        predefinedBetButtonFour = new SplitImageButtonSkin();
        predefinedBetButtonFour.readAttributes(parser, predefinedBetButtonFourElement);

        // limitBetButtonPosition is a plain BaseWidget, so only the base attributes of its element
        // are read.
        Element limitBetButtonPositionElement = r.getChild("limitBetButtonPosition");
        limitBetButtonPosition = new BaseWidget();
        limitBetButtonPosition.readAttributes(parser, limitBetButtonPositionElement);
    }
}

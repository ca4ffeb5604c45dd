/*
 * Builds the tournament-details tab from a skin. Captions, value labels and coloured rectangles
 * are absolutely positioned on a left panel, and description, reference and rules text are stacked
 * vertically in a right column; both sit inside one scroll pane. Captions are translated once
 * during construction, while value labels and text panes are filled later by callers through the
 * setters. The panel holds only strings and no tournament data. It also collects the value labels
 * into the public labels list.
 */
package app.lobby.tour;

import app.graphics.LayoutConstants;

import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.skin.tourdetails.TournamentDetailsSkin;

import app.tabs.buttons.NamedTextArea;
import app.tabs.buttons.WrappingLabel;

import definitions.ConfigDefinitions;

import lingo.TranslationKey;

import ui.tabs2.GameInfoTabs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.DefaultCaret;

public class TourDetailsPanel extends BasePanel {

	/**
	 * Scrolls topPanel, which stacks the fixed-layout panel above the right-hand column.
	 */
	private JScrollPane scrollPane;
	private NamedTextArea descriptionPane;
	private JLabel startingStackValue;
	private JLabel buyInValue;
	private JLabel startDateValue;
	private JLabel prizePoolValue;
	private JLabel addedGuaranteedValue;
	private JLabel prizeStructureValue;
	private JLabel levelIncreaseValue;
	private JLabel gameTypeValue;
	private JLabel rebuyCaption;
	private JLabel rebuyValue;
	private JLabel rebuyPeriodValue;
	private JLabel addonCaption;
	private JLabel addonValue;
	private JLabel addonPeriodValue;
	private JLabel referenceTitle;
	private JLabel referenceValue;
	private NamedTextArea rulesPane;
	/**
	 * Filled once by registerLabels with the value labels and the reference value, in that
	 * method's order; captions and text panes are not in it.
	 */
	public List labels = new LinkedList();

	public TourDetailsPanel(ComponentBuilder builder, ConfigDefinitions defs, GameInfoTabs activeSkin) {
		super(false, builder, new DefaultButtonFactory());
		initLayout(defs, activeSkin);
	}

	private void initLayout(ConfigDefinitions defs, GameInfoTabs activeSkin) {
		TournamentDetailsSkin tourSkin = activeSkin.mainInfo;
		// The tab takes its position and size from the skin's tab-content area; the inner panel
		// below reuses the same size at origin 0,0.
		setBounds(new Rectangle(activeSkin.tabContent.getX(),
				activeSkin.tabContent.getY(), activeSkin.tabContent.size.width,
				activeSkin.tabContent.size.height));
		JPanel topPanel = new JPanel();
		// The Y_AXIS BoxLayout puts panel above rightPanel in the order they are added.
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
		topPanel.setOpaque(false);
		Rectangle baseBounds = new Rectangle(0, 0, activeSkin.tabContent.size.width,
				activeSkin.tabContent.size.height);
		JPanel panel = getComponentBuilder().createPanel(baseBounds);
		// With a null layout, no manager moves or sizes the children, so each one appears only
		// where its own bounds place it.
		panel.setLayout(null);
		panel.setOpaque(false);
		topPanel.add(panel);
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
		rightPanel.setOpaque(false);
		topPanel.add(rightPanel);
		// Captions get their translated text here and nothing in this class sets it again.
		panel.add(createCaptionField(tourSkin.buyinLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_BUY_IN_CAPTION));
		panel.add(createCaptionField(tourSkin.startingStackLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_STARTING_STACK_CAPTION));
		panel.add(createCaptionField(tourSkin.prizePoolLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION));
		panel.add(createCaptionField(tourSkin.startDateLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_START_DATE_HEADLINE));
		panel.add(createCaptionField(tourSkin.prizeStructureLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_PRIZE_STRUCTURE));
		panel.add(createCaptionField(tourSkin.levelIncreaseLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_LEVEL_INCREASE_CAPTION));
		panel.add(createCaptionField(tourSkin.gameTypeLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_GAME_TYPE_CAPTION));
		buyInValue = createField(tourSkin.buyin);
		panel.add(buyInValue);
		startingStackValue = createField(tourSkin.startingStack);
		panel.add(startingStackValue);
		prizePoolValue = createField(tourSkin.prizePool);
		panel.add(prizePoolValue);
		addedGuaranteedValue = createField(tourSkin.addedGuaranteed);
		panel.add(addedGuaranteedValue);
		startDateValue = createField(tourSkin.startDate);
		panel.add(startDateValue);
		// Text panes go into the BoxLayout column rather than the fixed panel, so their height
		// comes from the layout, capped by createTextPane.
		descriptionPane = createTextPane(tourSkin.tourDescriptionText);
		rightPanel.add(descriptionPane);
		configureCaret(descriptionPane);
		prizeStructureValue = getComponentBuilder().createBoxLabel(
				tourSkin.prizeStructure);
		panel.add(prizeStructureValue);
		levelIncreaseValue = getComponentBuilder().createBoxLabel(
				tourSkin.levelIncrease);
		panel.add(levelIncreaseValue);
		gameTypeValue = getComponentBuilder().createBoxLabel(
				tourSkin.gameType);
		panel.add(gameTypeValue);
		rebuyCaption = createCaptionField(tourSkin.rebuyLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_REBUY_CAPTION);
		panel.add(rebuyCaption);
		// Rebuy and addon values start blank until setRebuyValue, setRebuyPeriodValue,
		// setAddonValue and setAddonPeriodValue fill them.
		rebuyValue = createEmptyField(tourSkin.rebuy);
		panel.add(rebuyValue);
		rebuyPeriodValue = createEmptyField(tourSkin.rebuyPeriod);
		panel.add(rebuyPeriodValue);
		addonCaption = createCaptionField(tourSkin.addonLabel,
				TranslationKey.LOBBY_TOUR_DETAILS_ADDON_CAPTION);
		panel.add(addonCaption);
		addonValue = createEmptyField(tourSkin.addon);
		panel.add(addonValue);
		addonPeriodValue = createEmptyField(tourSkin.addonPeriod);
		panel.add(addonPeriodValue);
		referenceTitle = getComponentBuilder().createPlainLabel(tourSkin.tourRefLabel);
		referenceTitle.setText(translate(TranslationKey.SPECIFICLOBBY_TOUR_REFERENCE_TITLE)
				.format());
		referenceTitle
				.setAlignmentX(Component.LEFT_ALIGNMENT);
		rightPanel.add(referenceTitle);
		referenceValue = getComponentBuilder().createPlainLabel(
				tourSkin.tourRef);
		referenceValue
				.setAlignmentX(Component.LEFT_ALIGNMENT);
		rightPanel.add(referenceValue);
		// Both glues land between the reference value and rulesPane, because rulesPane is added
		// only after the second one, so spare column height gathers above the rules text.
		rightPanel.add(Box.createVerticalGlue());
		rulesPane = createTextPane(tourSkin.infoMessageText);
		rightPanel.add(Box.createVerticalGlue());
		rightPanel.add(rulesPane);
		configureCaret(rulesPane);
		// A null layout does not compute a preferred size from its children, so it is derived from
		// their bounds here; without it, BoxLayout and the scroll pane would not know how big the
		// fixed part is.
		Rectangle bounds = BasePanel.computeBounds(panel);
		panel.setPreferredSize(new Dimension(bounds.width, bounds.height));
		scrollPane = getComponentBuilder().createBoundedScrollPane(
				LayoutConstants.PANEL_BOUNDS_SMALL, topPanel, defs.commonDefs.verticalScrollbar);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setOpaque(false);
		// Starts the view at the top of the content.
		scrollPane.getVerticalScrollBar().setValue(
				scrollPane.getVerticalScrollBar().getMinimum());
		// Only the scroll pane is added to the container; every other component is reached through
		// topPanel inside it.
		getContainer().add(scrollPane);
		// Shapes are added after every label, and Swing paints lower-index children on top, so
		// these rectangles and both backgrounds are drawn behind the text, with background2
		// lowest.
		panel.add(createShapePanel(tourSkin.separatorHeader));
		panel.add(createShapePanel(tourSkin.separatorBottom));
		panel.add(createShapePanel(tourSkin.separatorBottom2));
		panel.add(createShapePanel(tourSkin.separatorTop));
		panel.add(createShapePanel(tourSkin.background));
		panel.add(createShapePanel(tourSkin.background2));
		// Must run after every value field is assigned, since registerLabels adds the references
		// the fields hold at that moment.
		registerLabels();
	}

	/**
	 * Same as createField, but clears whatever text the builder put in the label.
	 */
	private WrappingLabel createEmptyField(TextWidget widget) {
		WrappingLabel result = createField(widget);
		result.setText("");
		return result;
	}

	/**
	 * The label's text is the translated key, formatted with no arguments.
	 */
	private JLabel createCaptionField(TextWidget widget, TranslationKey key) {
		WrappingLabel result = createField(widget);
		result.setText(translate(key).format());
		return result;
	}

	private WrappingLabel createField(TextWidget widget) {
		return getComponentBuilder().createBoxLabel(widget);
	}

	/**
	 * Draws a skin shape as a filled rectangle at the shape's position and size.
	 */
	private JPanel createShapePanel(DefaultShapeWidget shape) {
		JPanel result = new JPanel();
		result.setBackground(shape.fillColor);
		result.setBounds(shape.getX(), shape.getY(), shape.size.width,
				shape.size.height);
		return result;
	}

	private NamedTextArea createTextPane(TextWidget widget) {
		NamedTextArea result = getComponentBuilder().createNonEditableTextArea(
				widget);
		// The height cap of 200 keeps BoxLayout from stretching a text pane past it; the width
		// follows the skin widget.
		result.setMaximumSize(new Dimension(widget.size.width, 200));
		// TOP_ALIGNMENT equals LEFT_ALIGNMENT (0.0f), so on the X axis this aligns the pane to the
		// left like the reference labels.
		result.setAlignmentX(Component.TOP_ALIGNMENT);
		result.setAlignmentY(Component.TOP_ALIGNMENT);
		return result;
	}

	/**
	 * With NEVER_UPDATE, setText does not move the caret, so new text does not scroll the view to
	 * its end.
	 */
	private void configureCaret(NamedTextArea textArea) {
		DefaultCaret caret = new DefaultCaret();
		caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		textArea.setCaret(caret);
	}

	/**
	 * Thirteen labels: the twelve value labels plus referenceValue.
	 */
	private void registerLabels() {
		labels.add(startingStackValue);
		labels.add(buyInValue);
		labels.add(startDateValue);
		labels.add(prizePoolValue);
		labels.add(addedGuaranteedValue);
		labels.add(prizeStructureValue);
		labels.add(levelIncreaseValue);
		labels.add(gameTypeValue);
		labels.add(rebuyValue);
		labels.add(rebuyPeriodValue);
		labels.add(addonValue);
		labels.add(addonPeriodValue);
		labels.add(referenceValue);
	}

	/**
	 * The setters only replace text; the fixed panel's preferred size, set in initLayout, is not
	 * recomputed.
	 */
	public void setRulesPane(String text) {
		rulesPane.setText(text);
	}

	public void setReferenceValue(String text) {
		referenceValue.setText(text);
	}

	/**
	 * The same reset as at the end of initLayout; the presenter calls it only when the source
	 * reports a replaced tournament.
	 */
	public void scrollToTop() {
		scrollPane.getVerticalScrollBar().setValue(
				scrollPane.getVerticalScrollBar().getMinimum());
	}

	public void setDescriptionPane(String text) {
		descriptionPane.setText(text);
	}

	public void setStartingStackValue(String text) {
		startingStackValue.setText(text);
	}

	public void setBuyInValue(String text) {
		buyInValue.setText(text);
	}

	public void setPrizePoolValue(String text) {
		prizePoolValue.setText(text);
	}

	public void setAddedGuaranteedValue(String text) {
		addedGuaranteedValue.setText(text);
	}

	public void setGameTypeValue(String text) {
		gameTypeValue.setText(text);
	}

	public void setLevelIncreaseValue(String text) {
		levelIncreaseValue.setText(text);
	}

	public void setPrizeStructureValue(String text) {
		prizeStructureValue.setText(text);
	}

	public void setStartDateValue(String text) {
		startDateValue.setText(text);
	}

	public void setRebuyValue(String text) {
		rebuyValue.setText(text);
	}

	public void setRebuyPeriodValue(String text) {
		rebuyPeriodValue.setText(text);
	}

	public void setAddonValue(String text) {
		addonValue.setText(text);
	}

	public void setAddonPeriodValue(String text) {
		addonPeriodValue.setText(text);
	}
}

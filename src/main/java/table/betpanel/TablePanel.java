/*
 * Builds and drives the betting panel's Swing view. From skin definitions, refresh creates a
 * layered pane holding two base images, seven action buttons, an amount field, a slider with step
 * buttons and four quick-bet buttons, all hidden until the setters show them. User input becomes
 * string events on the ActionDispatcher: button clicks go through logFormatted with a quick-bet
 * index or the ActionType, and slider or caret changes go through onAction. Setters that change
 * the slider or field from code raise a flag first, so the change listeners do not echo those
 * edits as user events. refresh must run before any setter, since it creates every component.
 */
package table.betpanel;

import app.base.ActionSink;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.ButtonStyle;
import app.graphics.GeometryConverter;
import app.graphics.OffsetUtils;
import app.layout2.ActionCommandTimer;
import app.layout2.ValidatingDocument;
import app.slider.SliderSkin;
import app.tabs.buttons.ImagePanel;
import app.tabs.buttons.SkinnedToggleButton;
import app.tabs.keys.ImageWidget;
import common.BiMap;
import common.PatternValidator;
import definitions.ConfigDefinitions;
import poker.action.ActionType;
import ui.betting.BetPanel;
import ui.keys.Stepper;
import ui.keys.StepperAction;
import ui.shortcuts.ShortcutButtonsPanel;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TablePanel extends BasePanel implements
	Stepper,
	ActionListener,
	CaretListener,
	ChangeListener
	{

	/**
	 * Layer for base images and backdrops. JLayeredPane paints higher layers above lower ones, so
	 * this layer sits under components added to the default layer 0.
	 */
	private static final Integer OVERLAY_LAYER = -100;
	/**
	 * Parallel to BUTTON_STYLES and to the skin panel array in createActionButtons: index i of
	 * each describes the same button, so all three must keep the same order and length.
	 */
	static final ActionType[] ACTIONS = {
		ActionType.FOLD,
		ActionType.CHECK,
		ActionType.CALL,
		ActionType.LIMIT_BET,
		ActionType.NO_LIMIT_BET,
		ActionType.LIMIT_RAISE,
		ActionType.NO_LIMIT_RAISE
	};
	static final ButtonStyle[] BUTTON_STYLES = {
		ButtonStyle.F1,
		ButtonStyle.F2,
		ButtonStyle.F2,
		ButtonStyle.F3,
		ButtonStyle.F3,
		ButtonStyle.F3,
		ButtonStyle.F3,
	};

	/**
	 * Two-way map between each ActionType and its button, so a click can be traced back to its
	 * action and a setter can find a button by action.
	 */
	private BiMap buttonMap;
	private ActionDispatcher listeners;
	private JPanel secondaryPanel;
	private JPanel primaryPanel;
	private JTextField betInput;
	private JLabel potLabel;

	private JPanel infoPanel;
	private ImagePanel leftAmountLabel;
	private ImagePanel rightAmountLabel;

	private JSlider betSlider;
	private JLabel sliderValueLabel;

	SkinnedToggleButton increaseButton;
	SkinnedToggleButton decreaseButton;
	private JPanel sliderPanel;
	private ImagePanel sliderLeftLabel;
	private ImagePanel sliderRightLabel;

	/**
	 * Exactly four slots, matching the four predefined bet buttons in the skin.
	 */
	private JButton[] quickBetButtons;
	// set while the slider or the input is changed from code, so no listener event is sent
	private boolean updatingSlider = false;
	private boolean updatingInput = false;

	private JLayeredPane layers;

	/**
	 * Repeats steps while a step button is held. It is created by refresh and read by focusInput,
	 * so setInputText cannot run before refresh.
	 */
	ActionCommandTimer repeatTimer;

	public TablePanel(ActionSink sink, ComponentBuilder builder) {
		super(false, builder, new DefaultButtonFactory());
		this.buttonMap = new BiMap();
		this.quickBetButtons = new JButton[4];
		// The dispatcher must exist before addListener registers the first sink.
		this.listeners = new ActionDispatcher();
		addListener(sink);
	}

	public void addListener(ActionSink listener){this.listeners.addListener(listener);}

	public void refresh(ConfigDefinitions defs)
		{
			ImageWidget background = defs.tableDefs.betAction.background;
			BetPanel panel = defs.tableDefs.betAction;
			SliderSkin skin = panel.betSlider;

			// createPanels goes first because it creates the layered pane that every later step
			// adds into.
			createPanels(background, panel);
			createActionButtons(panel);
			createSliderAndInput(panel);
			createPotLabel(panel);
			createSliderComponents(skin);
			createQuickBetButtons(panel);
			createRepeatTimer();
		}

	private void createPanels(ImageWidget background, BetPanel panel)
		{
			// The panel takes the background image's size, placed at the origin.
			Rectangle size = GeometryConverter.imageRectangle(background.image, new Point());
			setBounds(size);

			this.layers = new JLayeredPane();
			this.layers.setBounds(size);
			this.layers.setFocusable(false);
			add(this.layers);

			// Both base panels fill the whole panel, and setActionsVisible shows exactly one of
			// them.
			Rectangle relativeSize = new Rectangle(0, 0, (int) size.getWidth(), (int) size.getHeight());
			this.primaryPanel = getComponentBuilder().createImagePanelWithListener(panel.limitBase.image, relativeSize, panel.limitBase);
			this.primaryPanel.setVisible(false);
			this.primaryPanel.setFocusable(false);
			addOnTop(this.primaryPanel);

			this.secondaryPanel = getComponentBuilder().createImagePanelWithListener(panel.noLimitBase.image, relativeSize, panel.noLimitBase);
			this.secondaryPanel.setVisible(false);
			this.secondaryPanel.setFocusable(false);
			addOnTop(this.secondaryPanel);
		}

	private void createActionButtons(BetPanel panel)
		{
			ShortcutButtonsPanel[] panels = new ShortcutButtonsPanel[] {
				panel.actionButton1,
				panel.actionButton2,
				panel.actionButton2,
				panel.actionButton3,
				panel.actionButton3,
				panel.actionButton3,
				panel.actionButton3
			};

			for (int i = 0; i < ACTIONS.length; i++)
			{
				ActionType type = ACTIONS[i];
				ShortcutButtonsPanel shortcut = panels[i];
				ButtonStyle style = BUTTON_STYLES[i];
				// Only the five amount-bearing actions are built with a subtext label; fold and
				// check get a single one.
				boolean hasTwoLabels = type != ActionType.FOLD && type != ActionType.CHECK;
				SkinnedToggleButton button = getComponentBuilder().createLinkButtonWithSubtext(shortcut, "", "", style, hasTwoLabels);

				button.setLocation(shortcut.position);
				button.addActionListener(this);
				button.setVisible(false);
				// Action buttons never take focus, so keyboard focus can stay in the amount field.
				button.setFocusable(false);
				this.layers.add(button);

				bindAction(type, button);
			}
		}

	private void createSliderAndInput(BetPanel panel)
		{
			this.infoPanel = getComponentBuilder().createTiledPanel(
				panel.amountInputField.normalLeft,
				panel.amountInputField.normalImage,
				panel.amountInputField.normalRight,
				GeometryConverter.boxRectangle(panel.amountInputField),
				panel.amountInputField);
			this.infoPanel.setVisible(false);
			this.infoPanel.setFocusable(false);
			addOnTop(this.infoPanel);

			this.leftAmountLabel = getComponentBuilder().createImagePanelWithListener(
				panel.amountInputLeftEdge.image,
				GeometryConverter.imageRectangle(panel.amountInputLeftEdge.image, panel.amountInputLeftEdge.position),
				panel.amountInputLeftEdge);
			this.leftAmountLabel.setVisible(false);
			this.leftAmountLabel.setFocusable(false);
			addOnTop(this.leftAmountLabel);

			this.rightAmountLabel = getComponentBuilder().createImagePanelWithListener(
				panel.amountInputRightEdge.image,
				GeometryConverter.imageRectangle(panel.amountInputRightEdge.image, panel.amountInputRightEdge.position),
				panel.amountInputRightEdge);
			this.rightAmountLabel.setVisible(false);
			this.rightAmountLabel.setFocusable(false);
			addOnTop(this.rightAmountLabel);

			this.sliderValueLabel = getComponentBuilder().createBoxLabel(panel.currencyLabel);
			this.sliderValueLabel.setVisible(false);
			this.sliderValueLabel.setFocusable(false);
			this.layers.add(this.sliderValueLabel);

			this.betInput = getComponentBuilder().createTextField(panel.amountInput);
			this.betInput.setVisible(false);
			this.betInput.addCaretListener(this);
			this.betInput.setOpaque(false);
			this.betInput.setHorizontalAlignment(SwingConstants.RIGHT);
			// A ValidatingDocument with the decimal pattern checks what may be entered; typing and
			// caret moves then reach caretUpdate.
			ValidatingDocument doc = new ValidatingDocument(new PatternValidator(PatternValidator.decimalPattern));
			this.betInput.setDocument(doc);
			this.layers.add(this.betInput);
		}

	private void createPotLabel(BetPanel panel)
		{
			this.potLabel = getComponentBuilder().createBoxLabel(panel.minmaxLabel);
			this.layers.add(this.potLabel);
		}

	private void createSliderComponents(SliderSkin skin)
		{
			// Skin coordinates are translated by the skin's offset into the panel's own
			// coordinates before the slider parts are placed.
			Rectangle sliderBoundsInBoard = OffsetUtils.translateRectangle(
				GeometryConverter.boxRectangle(skin.sliderBar), skin);
			this.sliderPanel = getComponentBuilder().createTiledPanel(
				skin.sliderBar.normalLeft,
				skin.sliderBar.normalImage,
				skin.sliderBar.normalRight,
				sliderBoundsInBoard,
				skin.sliderBar);
			this.sliderPanel.setFocusable(false);
			this.sliderPanel.setVisible(false);
			addOnTop(this.sliderPanel);

			Rectangle leftBoundsInBoard = OffsetUtils.translateRectangle(
				GeometryConverter.imageRectangle(skin.leftEdge.image, skin.leftEdge.position), skin);
			this.sliderLeftLabel = getComponentBuilder().createImagePanelWithListener(
				skin.leftEdge.image,
				leftBoundsInBoard,
				skin.leftEdge);
			this.sliderLeftLabel.setFocusable(false);
			this.sliderLeftLabel.setVisible(false);
			addOnTop(this.sliderLeftLabel);

			Rectangle rightBoundsInBoard = OffsetUtils.translateRectangle(
				GeometryConverter.imageRectangle(skin.rightEdge.image, skin.rightEdge.position), skin);
			this.sliderRightLabel = getComponentBuilder().createImagePanelWithListener(
				skin.rightEdge.image,
				rightBoundsInBoard,
				skin.rightEdge);
			this.sliderRightLabel.setFocusable(false);
			this.sliderRightLabel.setVisible(false);
			addOnTop(this.sliderRightLabel);

			this.betSlider = getComponentBuilder().createSlider(skin);
			this.betSlider.addChangeListener(this);
			this.betSlider.setFocusable(false);
			this.betSlider.setVisible(false);
			this.layers.add(this.betSlider);

			// One listener serves both step buttons and tells them apart by the event source.
			SliderButtonMouseListener listener = new SliderButtonMouseListener(this);

			this.decreaseButton = getComponentBuilder().createFramedButton(skin.decrementButton);
			this.decreaseButton.setActionCommand("DECREASE");
			this.decreaseButton.addMouseListener(listener);
			this.decreaseButton.setVisible(false);
			// Besides mouse repeat, each step button is bound to a keyboard action through
			// StepperAction.
			getComponentBuilder().bindKeyAction(this.decreaseButton, ButtonStyle.DOWN, new StepperAction(this));
			OffsetUtils.moveComponent(this.decreaseButton, skin);
			this.layers.add(this.decreaseButton);

			this.increaseButton = getComponentBuilder().createFramedButton(skin.incrementButton);
			this.increaseButton.setActionCommand("INCREASE");
			this.increaseButton.addMouseListener(listener);
			this.increaseButton.setVisible(false);
			getComponentBuilder().bindKeyAction(this.increaseButton, ButtonStyle.UP, new StepperAction(this));
			OffsetUtils.moveComponent(this.increaseButton, skin);
			this.layers.add(this.increaseButton);

			BetPanelWheelListener wheelListener = new BetPanelWheelListener(this);
			// Wheel scrolling over the layered pane goes to BetPanelWheelListener.
			this.layers.addMouseWheelListener(wheelListener);
		}

	private void createQuickBetButtons(BetPanel panel)
		{
			this.quickBetButtons[0] = getComponentBuilder().createFramedButton(panel.predefinedBetButtonOne);
			this.quickBetButtons[0].addActionListener(this);
			this.quickBetButtons[0].setVisible(false);
			this.layers.add(this.quickBetButtons[0]);

			this.quickBetButtons[1] = getComponentBuilder().createFramedButton(panel.predefinedBetButtonTwo);
			this.quickBetButtons[1].addActionListener(this);
			this.quickBetButtons[1].setVisible(false);
			this.layers.add(this.quickBetButtons[1]);

			this.quickBetButtons[2] = getComponentBuilder().createFramedButton(panel.predefinedBetButtonThree);
			this.quickBetButtons[2].addActionListener(this);
			this.quickBetButtons[2].setVisible(false);
			this.layers.add(this.quickBetButtons[2]);

			this.quickBetButtons[3] = getComponentBuilder().createFramedButton(panel.predefinedBetButtonFour);
			this.quickBetButtons[3].addActionListener(this);
			this.quickBetButtons[3].setVisible(false);
			this.layers.add(this.quickBetButtons[3]);
		}

	private void createRepeatTimer()
		{
			StepperAction action = new StepperAction(this);
			// A held step button fires StepperAction first after 500 ms and then every 100 ms; the
			// press itself has already stepped once.
			this.repeatTimer = new ActionCommandTimer(100, action);
			this.repeatTimer.setInitialDelay(500);
		}

	/**
	 * Adds the component to the backdrop layer and moves it to the front of that layer, so later
	 * backdrops paint over earlier ones where they overlap.
	 */
	public void addOnTop(Component component)
		{
			this.layers.add(component, OVERLAY_LAYER);
			this.layers.moveToFront(component);
		}

	void bindAction(ActionType action, SkinnedToggleButton button) {this.buttonMap.put(action, button);}

	ActionType actionFor(SkinnedToggleButton button) {return (ActionType) this.buttonMap.getByValue(button);}

	SkinnedToggleButton buttonFor(ActionType action) {return (SkinnedToggleButton) this.buttonMap.getByKey(action);}

	/**
	 * The high flag enables or disables the button, and actionCommand replaces that slot's command
	 * string; index runs from 0 to 3.
	 */
	public void setQuickBetButton(int index, String label, boolean high, String tooltip, String actionCommand)
		{
			this.quickBetButtons[index].setText(label);
			this.quickBetButtons[index].setEnabled(high);
			this.quickBetButtons[index].setToolTipText(tooltip);
			this.quickBetButtons[index].setActionCommand(actionCommand);
		}

	public int getBetAmount() {return this.betSlider.getValue();}

	public String getBetText() {return this.betInput.getText();}

	/**
	 * JSlider clamps the new value into its range. Because updatingSlider is not set, the change
	 * fires ACTION_BET_SLIDER like a drag; for example, a value of 300 with spacing 50 becomes
	 * 350.
	 */
	public void increase() {this.betSlider.setValue(this.betSlider.getValue() + this.betSlider.getMajorTickSpacing());}

	public void decrease() {this.betSlider.setValue(this.betSlider.getValue() - this.betSlider.getMajorTickSpacing());}

	/**
	 * true shows the no-limit base and all betting controls. false shows only the limit base and
	 * hides the slider, field, quick bets and pot label.
	 */
	public void setActionsVisible(boolean visible)
		{
			setPanelVisible(this.secondaryPanel, visible);
			setPanelVisible(this.primaryPanel, !visible);

			setBettingControlsVisible(visible);

			setSliderLabelVisible(visible);
			setPotVisible(visible);
		}

	/**
	 * Passing updating as true keeps the caret event from reporting this edit, and the flag is
	 * reset even when false was passed. Focus then moves to the field with its text selected,
	 * unless a step button is held.
	 */
	public void setInputText(String s, boolean updating)
		{
			this.updatingInput = updating;
			this.betInput.setText(s);
			this.updatingInput = false;
			focusInput();
		}

	public void setPotVisible(boolean visible) {this.potLabel.setVisible(visible);}

	public void setPotText(String text) {this.potLabel.setText(text);}

	public void setSliderLabelVisible(boolean visible) {this.sliderValueLabel.setVisible(visible);}

	public void setSliderLabelText(String text) {this.sliderValueLabel.setText(text);}

	/**
	 * JSlider fires its change event during setValue, so the flag is already set when stateChanged
	 * runs and no event is sent.
	 */
	public void setSliderValue(int v)
		{
			this.updatingSlider = true;
			this.betSlider.setValue(v);
			this.updatingSlider = false;
		}

	public void setSliderVisible(boolean visible)
		{
			this.betSlider.setVisible(visible);
			this.decreaseButton.setVisible(visible);
			this.increaseButton.setVisible(visible);

			this.quickBetButtons[0].setVisible(visible);
			this.quickBetButtons[1].setVisible(visible);
			this.quickBetButtons[2].setVisible(visible);
			this.quickBetButtons[3].setVisible(visible);

			this.sliderLeftLabel.setVisible(visible);
			this.sliderRightLabel.setVisible(visible);
			this.sliderPanel.setVisible(visible);
		}

	/**
	 * Minor and major spacing are set equal, and the major spacing is also the step that increase
	 * and decrease use.
	 */
	public void setSliderRange(int min, int max, int tickSpacing)
		{
			this.betSlider.setMinimum(min);
			this.betSlider.setMaximum(max);
			this.betSlider.setMajorTickSpacing(tickSpacing);
			this.betSlider.setMinorTickSpacing(tickSpacing);
		}

	public void setQuickBetButtons(ButtonState[] states) {applyButtonStates(states);}

	/**
	 * enabled decides visibility. Text and tooltip are written only for shown buttons, so hidden
	 * ones keep their old labels.
	 */
	private void applyButtonStates(ButtonState[] states)
		{
			for (ButtonState s : states)
			{
				setButtonVisible(s.button, s.enabled);
				if (s.enabled) {setButtonLabel(s.button, s.text, s.toolTip);}
			}
		}

	private void setButtonVisible(SkinnedToggleButton button, boolean visible) {button.setVisible(visible);}

	private void setButtonLabel(SkinnedToggleButton button, String text, String toolTip)
		{
			button.setText(text);
			// The tooltip text is shown as the button's badge text, not as a Swing tooltip.
			button.setBadgeText(toolTip);
		}

	private void setPanelVisible(JPanel panel, boolean visible) {panel.setVisible(visible);}

	/**
	 * Focus is requested only when the field goes from hidden to shown, so repeated calls do not
	 * pull focus back.
	 */
	private void setBettingControlsVisible(boolean visible)
		{
			boolean wasHidden = !this.betInput.isVisible();
			this.betInput.setVisible(visible);
			if ((visible) && (wasHidden)) {this.betInput.requestFocus();}

			this.leftAmountLabel.setVisible(visible);
			this.rightAmountLabel.setVisible(visible);
			this.infoPanel.setVisible(visible);

			setSliderVisible(visible);
		}

	public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();

			// Quick-bet clicks report their slot index, 0 to 3, rather than an amount.
			if (source == this.quickBetButtons[0]) {
				listeners.logFormatted("ACTION_BET_SLIDER_BUTTON", 0);
			} else if (source == this.quickBetButtons[1]) {
				listeners.logFormatted("ACTION_BET_SLIDER_BUTTON", 1);
			} else if (source == this.quickBetButtons[2]) {
				listeners.logFormatted("ACTION_BET_SLIDER_BUTTON", 2);
			} else if (source == this.quickBetButtons[3]) {
				listeners.logFormatted("ACTION_BET_SLIDER_BUTTON", 3);
			} else {
				// Only the quick-bet and action buttons register this listener, so any other
				// source is an action button, and its ActionType is looked up through the two-way
				// map.
				listeners.logFormatted("ACTION_BUTTON", actionFor((SkinnedToggleButton) source));
			}
		}

	@Override
	public void caretUpdate(CaretEvent e)
		{
			// Any caret movement, including typing and selection changes, counts as user input
			// unless setInputText suppressed it.
			if (!this.updatingInput) {
				listeners.onAction("ACTION_BET_INPUT_FIELD");
			}
		}

	public void stateChanged(ChangeEvent e)
		{
			// Drags and step-button changes reach listeners here; only setSliderValue suppresses
			// its own changes.
			if (!this.updatingSlider) {
				listeners.onAction("ACTION_BET_SLIDER");
			}

		}

	public void focusInput()
		{
			// While a step button is held, the field is not refocused; mouseReleased stops the
			// timer before calling here.
			if (this.repeatTimer.isRunning()) {
				return;
			}
			// selectAll lets the next keystroke replace the whole amount.
			this.betInput.requestFocusInWindow();
			this.betInput.selectAll();
		}

}

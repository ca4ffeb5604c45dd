/*
 * Builds and runs a layered buy-chips dialog with a background, labels, an amount text field, a
 * slider with decrease and increase buttons, and OK, cancel and close buttons, all placed from the
 * cashier dialog layout of the bound TableLayout. bindModel must run before most other methods,
 * since they use the components it creates. User input becomes command strings passed to the
 * ActionHandler given to setListener: ACTION_OK, ACTION_CANCEL, ACTION_SLIDER and
 * ACTION_AMOUNT_CHANGED. The updatingSlider and updatingText flags mute the last two while the
 * panel changes the slider or the field itself, so only user edits are reported.
 */
package app.payment;

import app.skin.slider.SliderLayout;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.ButtonStyle;
import app.frame.TransitionMath;
import app.graphics.ColorLookup;
import app.graphics.GeometryConverter;
import app.graphics.OffsetUtils;
import app.layout2.ActionCommandTimer;
import app.menu.model.TableLayout;
import app.tabs.buttons.ImagePanel;
import app.tabs.buttons.SkinnedToggleButton;
import app.tabs.buttons.WrappingLabel;
import app.tabs.keys.ImageWidget;
import app.ui.cashier.CashierDialogLayout;
import ui.keys.Stepper;
import ui.keys.StepperAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.Document;

public class BetSliderPanel extends BasePanel implements LoadingPanel, Stepper, ActionListener, ChangeListener {
    /**
     * Layer below JLayeredPane's default layer 0, so images added through addCenteredComponent sit
     * behind every control added with a plain layers.add call.
     */
    private static final Integer LAYER_INDEX = Integer.valueOf(-100);
    /**
     * Package-private so RepeatButtonListener can set its command, start it and stop it; it stays
     * null until bindModel creates it.
     */
    ActionCommandTimer repeatTimer;
    private ActionHandler listener;
    private JLabel infoLabel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton closeButton;
    private JTextField amountField;
    private Color defaultColor;
    private Color errorColor;
    private JLabel statusLabel;
    private JLabel headerLabel;
    private JLabel labelLeft;
    private JLabel balanceLabel;
    private JLabel hintLabel;
    private JLabel subtitleLabel;
    private JPanel leftPanel;
    private JPanel rightPanel;
    private JPanel centerPanel;
    /**
     * Package-private so RepeatButtonListener can tell which arrow button a mouse press came from.
     */
    SkinnedToggleButton increaseButton;
    SkinnedToggleButton decreaseButton;
    private JSlider slider;
    private JLayeredPane layers;
    private JPanel chipsPanel;
    private ImagePanel leftMarker;
    private ImagePanel rightMarker;
    private TableLayout model;
    /**
     * Set while the panel moves the slider itself, so stateChanged sends no ACTION_SLIDER for
     * those changes.
     */
    private boolean updatingSlider = false;
    /**
     * Set while loadFrame writes the field, so startAnimation sends no ACTION_AMOUNT_CHANGED for
     * that text.
     */
    private boolean updatingText = false;
    /**
     * One press and release handler shared by both arrow buttons; it must exist before loadSlider
     * attaches it.
     */
    private RepeatButtonListener mouseHandler;

    /**
     * The panel has no components until bindModel builds them.
     */
    public BetSliderPanel(ComponentBuilder componentBuilder) {
        super(false, componentBuilder, new DefaultButtonFactory());
    }

    /**
     * Sizes the panel to the dialog background image at the dialog position, then fills one
     * JLayeredPane that covers the panel with all the dialog's parts.
     */
    public void bindModel(TableLayout model) {
        this.model = model;
        CashierDialogLayout cashierDialog = model.userInterface.cashierDialog;
        this.layers = new JLayeredPane();
        BufferedImage center = cashierDialog.background.image;
        setBounds(GeometryConverter.imageRectangle(center, cashierDialog.position));
        setLocation(new Point());
        setLocation(cashierDialog.position);
        // The layered pane has the panel's size but sits at the panel's own origin, so child
        // positions are relative to the dialog.
        this.layers.setBounds(GeometryConverter.imageRectangle(center, cashierDialog.position));
        this.layers.setLocation(new Point());
        // Added first to the back layer, so background pieces added later are moved in front of
        // it.
        addCenteredComponent(getComponentBuilder().createImagePanel(center, GeometryConverter.imageRectangle(center, new Point())));
        this.layers.add(getComponentBuilder().createBoxLabel(cashierDialog.title));
        WrappingLabel balanceText = getComponentBuilder().createBoxLabel(cashierDialog.balanceLabel);
        this.layers.add(balanceText);
        this.infoLabel = getComponentBuilder().createBoxLabel(cashierDialog.buyChips);
        this.layers.add(this.infoLabel);
        this.hintLabel = getComponentBuilder().createBoxLabel(cashierDialog.balance);
        this.layers.add(this.hintLabel);
        // Built and added but hidden; no method here makes it visible.
        JTextArea helpTextArea = getComponentBuilder().createReadOnlyTextArea(cashierDialog.helpText);
        helpTextArea.setVisible(false);
        this.layers.add(helpTextArea);
        // Created before loadSlider runs, because loadSlider registers it on both arrow buttons.
        this.mouseHandler = new RepeatButtonListener(this);
        loadSlider(cashierDialog.slider);
        this.subtitleLabel = getComponentBuilder().createLabelWithIcon(cashierDialog.errorLabel, cashierDialog.errorIcon);
        this.layers.add(this.subtitleLabel);
        this.labelLeft = getComponentBuilder().createBoxLabel(cashierDialog.currentChipLabel);
        this.layers.add(this.labelLeft);
        this.balanceLabel = getComponentBuilder().createBoxLabel(cashierDialog.currentChip);
        this.layers.add(this.balanceLabel);
        Image line = cashierDialog.divider.normalImage;
        // The width comes from the layout and the height from the image; MODE_TILE then repeats
        // the image across that width.
        Rectangle dividerBounds = new Rectangle(cashierDialog.divider.position.x, cashierDialog.divider.position.y, cashierDialog.divider.width, line.getHeight(null));
        ImagePanel linePanel = getComponentBuilder().createImagePanel(line, dividerBounds);
        linePanel.setMode(ImagePanel.MODE_TILE);
        this.layers.add(linePanel);
        this.chipsPanel = getComponentBuilder().createTiledPanel(cashierDialog.amountInputField.normalLeft, cashierDialog.amountInputField.normalImage, cashierDialog.amountInputField.normalRight, GeometryConverter.boxRectangle(cashierDialog.amountInputField), cashierDialog.amountInputField);
        addCenteredComponent(this.chipsPanel);
        // The edge markers are added after chipsPanel in the same back layer, so they are drawn on
        // top of it.
        this.leftMarker = createChipMarker(cashierDialog.amountInputLeftEdge);
        addCenteredComponent(this.leftMarker);
        this.rightMarker = createChipMarker(cashierDialog.amountInputRightEdge);
        addCenteredComponent(this.rightMarker);
        this.amountField = getComponentBuilder().createTextField(cashierDialog.amountInput);
        this.amountField.setOpaque(false);
        // Enter in the field sends the same ACTION_OK command as the buy button.
        this.amountField.setActionCommand("ACTION_OK");
        this.amountField.addActionListener(this);
        // Amounts are right-aligned.
        this.amountField.setHorizontalAlignment(JTextField.RIGHT);
        this.layers.add(this.amountField);
        this.defaultColor = cashierDialog.amountInput.color;
        // Text colour used by showErrorColor, read from the secondaryColor property, with
        // defaultColor passed as the fallback.
        this.errorColor = ColorLookup.decodeColor(cashierDialog.amountInput.properties, "secondaryColor", this.defaultColor);
        this.headerLabel = getComponentBuilder().createBoxLabel(cashierDialog.currencyLabel);
        this.layers.add(this.headerLabel);
        this.okButton = getComponentBuilder().createButton(cashierDialog.buyButton);
        this.okButton.setActionCommand("ACTION_OK");
        this.okButton.addActionListener(this);
        this.layers.add(this.okButton);
        this.cancelButton = getComponentBuilder().createButton(cashierDialog.cancelButton);
        this.cancelButton.setActionCommand("ACTION_CANCEL");
        this.cancelButton.addActionListener(this);
        this.layers.add(this.cancelButton);
        this.closeButton = getComponentBuilder().createImageButtonFrom(cashierDialog.closeButton);
        // The close button sends the same command as cancel.
        this.closeButton.setActionCommand("ACTION_CANCEL");
        this.closeButton.addActionListener(this);
        this.layers.add(this.closeButton);
        this.statusLabel = getComponentBuilder().createAlignedLabel(cashierDialog.minmaxLabel, cashierDialog.minmaxLabel.align);
        this.layers.add(this.statusLabel);
        // Wheel turns over the layered pane step the slider through increase and decrease.
        MouseWheelAdapter mouseWheelListener = new MouseWheelAdapter(this);
        this.layers.addMouseWheelListener(mouseWheelListener);
        StepperAction stepperAction = new StepperAction(this);
        // Repeats the stepper action while an arrow button is held down
        this.repeatTimer = new ActionCommandTimer(100, stepperAction);
        this.repeatTimer.setInitialDelay(500);
        // Starts with a blank, disabled OK button and empty min/max text; this needs okButton and
        // statusLabel, so it must come after they are built.
        stopAnimation();
        // The current-chip label and its value stay hidden until setBalanceVisible(true).
        setBalanceVisible(false);
        add(this.layers);
    }

    /**
     * Places each slider piece by translating its layout rectangle with OffsetUtils against the
     * slider layout; the bar and edge images go to the back layer, while the JSlider and arrow
     * buttons go to the default layer.
     */
    private void loadSlider(SliderLayout slider) {
        Rectangle r = OffsetUtils.translateRectangle(GeometryConverter.boxRectangle(slider.sliderBar), slider);
        this.leftPanel = getComponentBuilder().createTiledPanel(slider.sliderBar.normalLeft, slider.sliderBar.normalImage, slider.sliderBar.normalRight, r, slider.sliderBar);
        addCenteredComponent(this.leftPanel);
        Rectangle radius = OffsetUtils.translateRectangle(GeometryConverter.imageRectangle(slider.leftEdge.image, slider.leftEdge.position), slider);
        this.rightPanel = getComponentBuilder().createImagePanelWithListener(slider.leftEdge.image, radius, slider.leftEdge);
        addCenteredComponent(this.rightPanel);
        Rectangle innerR = OffsetUtils.translateRectangle(GeometryConverter.imageRectangle(slider.rightEdge.image, slider.rightEdge.position), slider);
        this.centerPanel = getComponentBuilder().createImagePanelWithListener(slider.rightEdge.image, innerR, slider.rightEdge);
        addCenteredComponent(this.centerPanel);
        this.slider = getComponentBuilder().createSlider(slider);
        this.slider.addChangeListener(this);
        // Clicking the slider does not pull focus away from the amount field.
        this.slider.setRequestFocusEnabled(false);
        this.layers.add(this.slider);
        this.decreaseButton = getComponentBuilder().createFramedButton(slider.decrementButton);
        this.decreaseButton.setActionCommand("DECREASE");
        // Mouse presses go through mouseHandler and the repeat timer, while the keyboard DOWN key
        // is bound separately to its own StepperAction.
        this.decreaseButton.addMouseListener(this.mouseHandler);
        this.decreaseButton.setVisible(true);
        getComponentBuilder().bindKeyAction(this.decreaseButton, ButtonStyle.DOWN, new StepperAction(this));
        OffsetUtils.moveComponent(this.decreaseButton, slider);
        this.layers.add(this.decreaseButton);
        this.increaseButton = getComponentBuilder().createFramedButton(slider.incrementButton);
        this.increaseButton.setActionCommand("INCREASE");
        this.increaseButton.addMouseListener(this.mouseHandler);
        this.increaseButton.setVisible(true);
        getComponentBuilder().bindKeyAction(this.increaseButton, ButtonStyle.UP, new StepperAction(this));
        OffsetUtils.moveComponent(this.increaseButton, slider);
        this.layers.add(this.increaseButton);
    }

    /**
     * Changing the range can make JSlider clamp its value and fire change events, and the flag
     * keeps those from reaching the listener. Both tick spacings take the step, and increase and
     * decrease move by the major spacing; for example, min 0, max 100 and step 10 give moves of
     * 10.
     */
    public void setSliderRange(int minValue, int maxValue, int step) {
        this.updatingSlider = true;
        this.slider.setMinimum(minValue);
        this.slider.setMaximum(maxValue);
        this.slider.setMajorTickSpacing(step);
        this.slider.setMinorTickSpacing(step);
        this.updatingSlider = false;
    }

    /**
     * Clears the OK caption and the status text, disables OK and stops any held-button repeat.
     */
    public void stopAnimation() {
        this.okButton.setText("");
        this.statusLabel.setText("");
        this.okButton.setEnabled(false);
        if (this.repeatTimer != null) {
            this.repeatTimer.stop();
        }
    }

    public void setListener(ActionHandler listener) {
        this.listener = listener;
    }

    private ImagePanel createChipMarker(ImageWidget chip) {
        return getComponentBuilder().createImagePanel(chip.image, GeometryConverter.imageRectangle(chip.image, chip.position));
    }

    /**
     * Adds the component to the back layer and moves it in front of earlier components there, so
     * the order of calls decides how background pieces stack.
     */
    private void addCenteredComponent(Component component) {
        this.layers.add(component, LAYER_INDEX);
        this.layers.moveToFront(component);
    }

    /**
     * A document listener that calls startAnimation during this setText sees updatingText set, so
     * text written here is not reported as ACTION_AMOUNT_CHANGED.
     */
    public void loadFrame(String value) {
        this.updatingText = true;
        this.amountField.setText(value);
        this.updatingText = false;
    }

    /**
     * Replaces the field's model; listeners attached to the old document stop seeing edits.
     */
    public void setAmountDocument(Document document) {
        this.amountField.setDocument(document);
    }

    public void setHeaderText(String headerText) {
        this.headerLabel.setText(headerText);
    }

    public void setStatusText(String statusText) {
        this.statusLabel.setText(statusText);
    }

    /**
     * Returns the field's raw, unparsed text.
     */
    public String loadFrames() {
        return this.amountField.getText();
    }

    public int getSliderValue() {
        return this.slider.getValue();
    }

    /**
     * Sets the value without sending ACTION_SLIDER; JSlider clamps any value outside the current
     * range.
     */
    public void setSliderValue(int sliderValue) {
        this.updatingSlider = true;
        this.slider.setValue(sliderValue);
        this.updatingSlider = false;
    }

    public void setOkText(String okText) {
        this.okButton.setText(okText);
    }

    public void setOkEnabled(boolean okEnabled) {
        this.okButton.setEnabled(okEnabled);
    }

    public void setBalanceText(String balanceText) {
        this.balanceLabel.setText(balanceText);
    }

    public void setHintText(String hintText) {
        this.hintLabel.setText(hintText);
    }

    public void showErrorColor() {
        this.amountField.setForeground(this.errorColor);
    }

    public void showDefaultColor() {
        this.amountField.setForeground(this.defaultColor);
    }

    public void setSubtitleText(String infoText) {
        this.subtitleLabel.setText(infoText);
    }

    /**
     * Does nothing while the repeat timer runs; RepeatButtonListener stops the timer before
     * calling this, so a button release focuses the field and selects its text.
     */
    public void focusAmountField() {
        if (!this.repeatTimer.isRunning()) {
            this.amountField.requestFocusInWindow();
            this.amountField.selectAll();
        }
    }

    /**
     * Shows or hides the text field together with its currency label, edge markers and backing
     * panel.
     */
    public void setInputVisible(boolean visible) {
        this.amountField.setVisible(visible);
        this.headerLabel.setVisible(visible);
        this.leftMarker.setVisible(visible);
        this.rightMarker.setVisible(visible);
        this.chipsPanel.setVisible(visible);
    }

    /**
     * Shows or hides the slider together with its bar, both edge images and both arrow buttons.
     */
    public void setSliderVisible(boolean visible) {
        this.slider.setVisible(visible);
        this.leftPanel.setVisible(visible);
        this.rightPanel.setVisible(visible);
        this.centerPanel.setVisible(visible);
        this.decreaseButton.setVisible(visible);
        this.increaseButton.setVisible(visible);
    }

    public void setSubtitleVisible(boolean visible) {
        this.subtitleLabel.setVisible(visible);
    }

    public void setBalanceVisible(boolean visible) {
        this.labelLeft.setVisible(visible);
        this.balanceLabel.setVisible(visible);
    }

    /**
     * Forwards the command from OK, cancel, close or Enter in the field; setListener must have
     * been called before any of these fire.
     */
    public void actionPerformed(ActionEvent e) {
        this.listener.onAction(e.getActionCommand());
    }

    /**
     * Not guarded by updatingSlider, so the listener receives ACTION_SLIDER. JSlider clamps at the
     * ends: value 95, max 100 and spacing 10 end at 100.
     */
    public void increase() {
        this.slider.setValue(this.slider.getValue() + this.slider.getMajorTickSpacing());
    }

    /**
     * Clamped at the minimum as well: value 5, min 0 and spacing 10 end at 0.
     */
    public void decrease() {
        this.slider.setValue(this.slider.getValue() - this.slider.getMajorTickSpacing());
    }

    /**
     * LoadingPanel hook that DocumentChangeListener calls on each document edit; it reports
     * ACTION_AMOUNT_CHANGED unless loadFrame is writing the text.
     */
    public void startAnimation() {
        if (!this.updatingText) {
            this.listener.onAction("ACTION_AMOUNT_CHANGED");
        }
    }

    /**
     * Fires for user drags and for increase or decrease, but stays silent inside setSliderRange
     * and setSliderValue.
     */
    public void stateChanged(ChangeEvent e) {
        if (!this.updatingSlider) {
            this.listener.onAction("ACTION_SLIDER");
        }
    }

    @Override
    public void setZoom(double zoom) {
        // Rescales through BasePanel first, then moves the dialog to a point that TransitionMath
        // derives from the small table center, the dialog position, the large table background
        // position and the zoom.
        super.setZoom(zoom);
        Point smallPosition = this.model.smallTable.center.position;
        Point largePosition = this.model.largeTable.background.position;
        Point position = this.model.userInterface.cashierDialog.position;
        setLocation(TransitionMath.interpolatePoint(smallPosition, position, largePosition, zoom));
    }
}

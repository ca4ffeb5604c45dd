/*
 * Links a BetSliderPanel view to a ReserveChipsController so a player can choose an amount of
 * chips to reserve at a table. The constructor registers table and seat listeners and builds three
 * validating documents, and loadTransaction later installs one of them in the view according to
 * the options' minimum interval. refresh pushes the controller's state into the view: labels,
 * validation colour and message, OK button, input field and slider. User input arrives through
 * onAction as command strings. Typed text and slider positions both go through applySeat, which
 * stores the amount in the controller and revalidates it. Confirming sends a sit-down or reserve
 * request through the TableEventListener, and dispose removes the listeners again.
 */
package app.payment;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.layout2.ValidatingDocument;
import app.listener.ChangeListener2;
import app.result.ReserveMoneyOptions;
import common.PatternValidator;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import lingo.Message;
import game.rules.TableEventListener;

import javax.swing.text.Document;

/**
 * Encapsulates the user experience when reserving chips from a table.
 */
public class PaymentPanel extends BaseComponent implements ActionHandler,
        AccountEventListener {

    final TableEventListener tableListener;

    final TableContext session;

    private ChipStepModel pager;

    private final Document amountDocument;
    private final Document tipDocument;
    private final Document balanceDocument;

    private ChangeListener2 listener;

    public PaymentPanel(BetSliderPanel reserveView,
                        ReserveChipsController reserveState,
                        TableContext session,
                        TableEventListener tableListener) {

        super(false, BaseComponent.LAYER_NOTIFY, session.getResources());
        this.tableListener = tableListener;
        this.session = session;
        // Runs after session is assigned, because registerListeners reads it to reach the table
        // and the seat info.
        registerListeners();
        this.amountDocument = new ValidatingDocument(
                new PatternValidator(PatternValidator.decimalPatternAlt));
        this.tipDocument = new ValidatingDocument(
                new PatternValidator(PatternValidator.fiveCentPattern));
        this.balanceDocument = new ValidatingDocument(
                new PatternValidator(PatternValidator.evenCentPattern));
        // One listener is shared by all three documents, so the view is notified whichever
        // document is currently installed.
        DocumentChangeListener documentListener = new DocumentChangeListener(reserveView);
        this.amountDocument.addDocumentListener(documentListener);
        this.tipDocument.addDocumentListener(documentListener);
        this.balanceDocument.addDocumentListener(documentListener);
        // The controller is registered and then set as the state provider; every
        // getStateProvider() cast to ReserveChipsController below depends on this.
        reserveState.addListener(this);
        setState(reserveState);
        reserveView.bindModel(session.getConfigDefinitions().tableDefs);
        // The decimal-pattern document is the default until loadTransaction may swap it for
        // another one.
        reserveView.setAmountDocument(amountDocument);
        reserveView.setListener(this);
        // The view becomes the window, which is why getWindow() is cast to BetSliderPanel
        // throughout.
        setWindow(reserveView);
    }

    private void registerListeners() {
        listener = new TableEventBridge(this);
        session.getTable().addListener(listener);
        session.getSeatInfo().addListener(this);
    }

    private void unregisterListeners() {
        session.getTable().removeListener(listener);
        session.getSeatInfo().removeListener(this);
    }

    @Override
    public void resetState() {
        ((ReserveChipsController) getStateProvider()).disableInput();
    }

    /**
     * Order matters: the default buy-in is applied first, then the document and slider are set up,
     * and only then does refresh run. refresh calls updatePager, which does nothing while pager is
     * still null.
     */
    public void loadTransaction(final ReserveMoneyOptions config) {
        applySeat(config.getDefaultBuyIn().formatWith(CreditsFormatter.PLAIN));
        updateCurrencyDocument(config);
        createPager(config);
        refresh();
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        // The amount field gets focus only when the panel is enabled, not when it is disabled.
        if (enable) {
            ((BetSliderPanel) getWindow()).focusAmountField();
        }
    }

    @Override
    public void onActivate() {
        refresh();
    }

    private void refresh() {
        updateCustomerLabel();
        updateAmountLabels();
        // Validation is computed once here, and the same result drives the message colour, the OK
        // button and the formatted amount.
        ChipAmountResult result = ((ReserveChipsController) getStateProvider())
                .computeValidation();
        String amountText = CreditsFormatter.PLAIN.format(result.getAmount());
        updateReceipt(result);
        updateSummary(amountText);
        setSeatEnabled(result.isValid());
        updatePayOptions();
        updateFlagState();
        updatePager();
        ((BetSliderPanel) getWindow()).repaint();
    }

    private void updateCustomerLabel() {
        Credits amount = ((ReserveChipsController) getStateProvider())
                .getDefaultAmount();
        // A null default amount leaves the hint empty instead of failing on format().
        String value = (amount != null) ? amount.format() : "";
        ((BetSliderPanel) getWindow()).setHintText(value);
    }

    private void updateAmountLabels() {
        Credits amount = ((ReserveChipsController) getStateProvider())
                .getAdjustedAmount();
        ((BetSliderPanel) getWindow()).setBalanceText(amount.format());
        ((BetSliderPanel) getWindow()).setBalanceVisible(((ReserveChipsController) getStateProvider())
                .canReserve());
    }

    private void updateSummary(String amountText) {
        // Fixed amounts hide the input entirely. Otherwise the current amount is written into the
        // field and the field is focused.
        if (((ReserveChipsController) getStateProvider()).isFixedAmount()) {
            ((BetSliderPanel) getWindow()).setInputVisible(false);
        } else {
            ((BetSliderPanel) getWindow()).setInputVisible(true);
            ((BetSliderPanel) getWindow()).loadFrame(amountText);
            ((BetSliderPanel) getWindow()).focusAmountField();
        }
    }

    private void updateCurrencyDocument(ReserveMoneyOptions config) {
        // The minimum interval picks the validator: 1 uses the decimal pattern, 5 uses the
        // five-cent pattern, and any other value, for example 2 or 10, uses the even-cent pattern.
        if (config.getMinInterval().getAmount() == 1) {
            ((BetSliderPanel) getWindow()).setAmountDocument(amountDocument);
        } else if (config.getMinInterval().getAmount() == 5) {
            ((BetSliderPanel) getWindow()).setAmountDocument(tipDocument);
        } else {
            ((BetSliderPanel) getWindow()).setAmountDocument(balanceDocument);
        }
    }

    private void createPager(final ReserveMoneyOptions config) {
        // Slider steps are built from the big blind. The range is 0..size-1 with step 1, so ten steps
        // give 0..9, and an empty list gives 0..-1.
        Credits baseAmount = session.getTable().getGame().getBigBlind();
        // A new step list is built on each loadTransaction, so the slider range always follows the
        // latest options.
        pager = new ChipStepList(config, baseAmount);
        int minValue = 0;
        int maxValue = pager.size() - 1;
        ((BetSliderPanel) getWindow()).setSliderRange(minValue, maxValue, 1);
    }

    private void updatePager() {
        // Before the first loadTransaction there is no pager, and the slider is left untouched.
        if (pager != null) {
            // The slider is moved to the position of the controller's selected amount, keeping it
            // in step with typed input.
            int index = pager.indexOf(((ReserveChipsController) getStateProvider())
                    .getSelectedAmount());
            ((BetSliderPanel) getWindow()).setSliderValue(index);
            ((BetSliderPanel) getWindow()).setSliderVisible(!((ReserveChipsController) getStateProvider())
                    .isFixedAmount());
        }
    }

    private void updatePayOptions() {
        ((BetSliderPanel) getWindow()).setHeaderText(((ReserveChipsController) getStateProvider())
                .getCurrencySymbol());
    }

    private void updateFlagState() {
        ((BetSliderPanel) getWindow()).setStatusText(((ReserveChipsController) getStateProvider())
                .getDialogText());
    }

    private void updateReceipt(ChipAmountResult result) {
        // A valid amount restores the default colour and hides the message. An invalid one shows
        // the error colour and a translated message, with the formatted amount added as its
        // parameter.
        if (result.isValid()) {
            ((BetSliderPanel) getWindow()).showDefaultColor();
            ((BetSliderPanel) getWindow()).setSubtitleVisible(false);
        } else {
            ((BetSliderPanel) getWindow()).showErrorColor();
            Message message = translate(result.getMessage()).copy();
            message.addParam(result.getAmount().format());
            ((BetSliderPanel) getWindow()).setSubtitleText(message.format());
            ((BetSliderPanel) getWindow()).setSubtitleVisible(true);
        }
    }

    @Override
    public void dispose() {
        ((ReserveChipsController) getStateProvider()).resetSelection();
        // The selection is reset before the listeners are removed. After dispose, the table and
        // seat info no longer notify this panel.
        unregisterListeners();
    }

    public void onEvent(AccountEvent event) {
        // Reaching the periodic time limit cancels the reservation just as the Cancel button does.
        if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED
                .equals(event.getType())) {
            cancelAction();
        }
    }

    @Override
    public void onAction(String command) {
        // command must not be null, since equals is called on it. Unknown commands are ignored.
        if (command.equals("ACTION_OK")) {
            // OK revalidates the current amount, so confirmation happens only when it is valid
            // right now.
            if (((ReserveChipsController) getStateProvider()).computeValidation()
                    .isValid()) {
                confirmAction();
            }
        } else if (command.equals("ACTION_CANCEL")) {
            cancelAction();
        } else if (command.equals("ACTION_AMOUNT_CHANGED")) {
            onAmountChanged();
        } else if (command.equals("ACTION_SLIDER")) {
            onSliderMoved();
        }

    }

    private void confirmAction() {
        Credits amount = ((ReserveChipsController) getStateProvider())
                .getSelectedAmount();
        // The request uses the controller's selected amount and the session's table id. The
        // controller is confirmed and the animation stopped only after it is sent.
        tableListener.requestSitDownOrReserveChips(session.getTableId(), amount);
        ((ReserveChipsController) getStateProvider()).confirm();
        ((BetSliderPanel) getWindow()).stopAnimation();
    }

    private void cancelAction() {
        ((ReserveChipsController) getStateProvider()).cancel();
        // canReserve is checked after cancel(), so a cancellation request is sent only when the
        // controller no longer allows reserving.
        if (! ((ReserveChipsController) getStateProvider()).canReserve()) {
            tableListener.requestCancelReservation(session.getTableId());
        }
        ((BetSliderPanel) getWindow()).stopAnimation();
    }

    private void onAmountChanged() {
        // The text returned by the view's loadFrames is applied as the amount, and the slider is
        // then moved to match it.
        applySeat(((BetSliderPanel) getWindow()).loadFrames());
        updatePager();
    }

    private void onSliderMoved() {
        int index = ((BetSliderPanel) getWindow()).getSliderValue();
        // The slider value is an index into the step list. Index 3, for example, selects
        // pager.chipAt(3), whose plain-formatted text is applied and shown in the input field.
        Credits amount = pager.chipAt(index);
        String amountText = CreditsFormatter.PLAIN.format(amount);
        applySeat(amountText);
        updateSummary(amountText);
    }

    /**
     * Stores the text in the controller, revalidates it, and updates the message and OK button
     * from that one result.
     */
    void applySeat(String valueText) {
        ((ReserveChipsController) getStateProvider()).setAmountFromText(valueText);
        ChipAmountResult result = ((ReserveChipsController) getStateProvider())
                .computeValidation();
        updateReceipt(result);
        setSeatEnabled(result.isValid());
    }

    void setSeatEnabled(boolean enabled) {
        // The OK caption is read from the controller on every update, so it follows the
        // controller's current state.
        String label = ((ReserveChipsController) getStateProvider())
                .getBuyChipsCaption();
        ((BetSliderPanel) getWindow()).setOkText(label);
        ((BetSliderPanel) getWindow()).setOkEnabled(enabled);
    }
}

/*
 * Keeps the player's chosen buy-in and the current ReserveMoneyOptions for the buy-chips dialog,
 * and turns them into validation results, captions and a pending buy-in. Dialog text enters
 * through setAmountFromText, is checked by computeValidation, and confirm writes it to the deck
 * state's options. The controller listens to the deck state from construction until
 * resetSelection. cancel clears the waiting-for-next-hand flag that enableInput sets, then runs
 * the registered callbacks.
 */
package app.payment;

import app.base.BaseController;
import app.client2.ClientInfo;
import app.client2.ClientUserInfo;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.game2.TableContext;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.i18n.CurrencyType;
import app.i18n.Wallet;
import app.log.Logger2;
import app.result.ReserveMoneyOptions;
import lingo.Message;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the chosen buy-in amount, checks it against reserveOptions' min, max and step, and runs the
 * ActionCallbacks on cancel.
 */
public class ReserveChipsController extends BaseController implements GameEventListener {
    private ReserveMoneyOptions reserveOptions;
    private Credits selectedAmount;
    private final ClientInfo deckState;
    private final ClientUserInfo userInfo;
    private final Table table;
    /**
     * ActionCallback objects run, in the order they were added, by cancel.
     */
    private List listeners;

    public ReserveChipsController(TableContext context) {
        super(context.getResources());
        this.table = context.getTable();
        this.deckState = this.table.getDeckState();
        this.userInfo = context.getSeatInfo();
        // Zero amount and default options until setReserveOptions supplies real limits.
        this.selectedAmount = Credits.ZERO;
        this.reserveOptions = ReserveMoneyOptions.DEFAULT;
        this.listeners = new ArrayList();
        // Listening starts here and ends only in resetSelection.
        registerListener();
    }

    private void registerListener() {
        this.deckState.addListener(this);
    }

    private void unregisterListener() {
        this.deckState.removeListener(this);
    }

    /**
     * Detaches from deck-state events and forgets all cancel callbacks; later deck-state events no
     * longer reach onEvent.
     */
    public void resetSelection() {
        unregisterListener();
        this.listeners.clear();
    }

    public void setAmountFromText(String userInput) {
        // Parses with the game's settings policy, then applies roundToMultiple with the minimum
        // interval before storing.
        this.selectedAmount = getTable().getGame().getSettingsPolicy().parse(userInput).roundToMultiple(getStep());
    }

    /**
     * Checks run in order: below minimum, above maximum, then off-step. With min 20, max 100 and
     * step 5, an amount of 10 returns belowMinimum(20) and 120 returns exceedsMaximum(100); an
     * off-step amount returns error carrying the rounded amount.
     */
    public ChipAmountResult computeValidation() {
        Credits min = getMinAmount();
        Credits max = getMaxAmount();
        if (this.selectedAmount.isLessThan(min)) {
            return ChipAmountResult.belowMinimum(min);
        }
        if (this.selectedAmount.isGreaterThan(max)) {
            return ChipAmountResult.exceedsMaximum(max);
        }
        if (!this.selectedAmount.isDivisibleBy(getStep())) {
            return ChipAmountResult.error(this.selectedAmount.roundToMultiple(getStep()));
        }
        return ChipAmountResult.valid(this.selectedAmount);
    }

    public Credits getSelectedAmount() {
        return this.selectedAmount;
    }

    public String getBuyChipsCaption() {
        String amount = getSelectedAmount().formatWith(CreditsFormatter.EXACT);
        Message message = translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_CHIPS_BUTTON_CAPTION).copy();
        message.addParam(amount);
        return message.format();
    }

    /**
     * A fixed range gets the single-amount text with the minimum; otherwise both limits are
     * inserted, minimum first.
     */
    public String getDialogText() {
        if (isFixedAmount()) {
            String min = getMinAmount().formatWith(CreditsFormatter.EXACT);
            Message message = translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_CAN_ONLY_BUY).copy();
            message.addParam(min);
            return message.format();
        }
        String minStr = getMinAmount().formatWith(CreditsFormatter.EXACT);
        String maxStr = getMaxAmount().formatWith(CreditsFormatter.EXACT);
        Message message = translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_IN_CAPTION).copy();
        message.addParam(minStr);
        message.addParam(maxStr);
        return message.format();
    }

    /**
     * True when the minimum and maximum buy-in are equal by Credits.equals.
     */
    protected boolean isFixedAmount() {
        return this.reserveOptions.getMinBuyIn().equals(this.reserveOptions.getMaxBuyIn());
    }

    /**
     * Stores the amount only when the deck state currently has reserve options; input is disabled
     * either way.
     */
    public void confirm() {
        disableInput();
        if (this.deckState.getReserveMoneyOptions() != null) {
            this.deckState.getReserveMoneyOptions().setPendingBuyIn(this.selectedAmount);
        }
    }

    public void cancel() {
        disableInput();
        // Clears the flag that enableInput set before the callbacks run.
        this.deckState.setWaitingForNextHand(false);
        Iterator iter = this.listeners.iterator();
        while (iter.hasNext()) {
            ActionCallback listener = (ActionCallback) iter.next();
            listener.invoke();
        }
    }

    public void setReserveOptions(ReserveMoneyOptions reserveOptions) {
        this.reserveOptions = reserveOptions;
        // onActivate runs after each option change, so it sees the new limits.
        onActivate();
    }

    public void enableInput() {
        this.deckState.setWaitingForNextHand(true);
        setActive3(true);
    }

    public void disableInput() {
        setActive3(false);
    }

    /**
     * The minimum interval doubles as the rounding and divisibility step for chosen amounts.
     */
    Credits getStep() {
        return this.reserveOptions.getMinInterval();
    }

    Credits getMinAmount() {
        return this.reserveOptions.getMinBuyIn();
    }

    Credits getMaxAmount() {
        return this.reserveOptions.getMaxBuyIn();
    }

    /**
     * Only USD and EUR have symbols; any other category logs a warning and gives an empty string.
     */
    public String getCurrencySymbol() {
        CurrencyType currencyType = getCurrency().getCategory();
        if (currencyType.equals(CurrencyType.USD)) {
            return "$";
        }
        if (currencyType.equals(CurrencyType.EUR)) {
            return "€";
        }
        Logger2.getInstance().warn("Unknown symbol for currencyType:" + currencyType);
        return "";
    }

    public Credits getDefaultAmount() {
        // Tables whose credits type is isDontCare default to the ticket balance; others use the
        // cash balance.
        if (getCurrency().isDontCare()) {
            return this.userInfo.getTicketBalance();
        }
        return this.userInfo.getCashBalance();
    }

    /**
     * Only CLIENT_SEAT_INDEX events matter: input is disabled when the player is no longer seated,
     * and every other event is ignored.
     */
    public void onEvent(PlayerEvent e) {
        switch (e.getType()) {
            case CLIENT_SEAT_INDEX:
                if (!this.deckState.getSeatIndex().isSeated()) {
                    disableInput();
                    return;
                }
                return;
            default:
                return;
        }
    }

    Table getTable() {
        return this.table;
    }

    public boolean canReserve() {
        return this.deckState.isActiveAtTable();
    }

    public Credits getAdjustedAmount() {
        // A stack typed isDontCare is reissued with the same amount in the table's credits type.
        Credits stack = getTable().getCurrentPlayer().getStack();
        if (stack.getType().isDontCare()) {
            return new Credits(stack.getAmount(), getCurrency());
        }
        return stack;
    }

    private Wallet getCurrency() {
        return getTable().getGame().getSettingsPolicy().getCreditsType();
    }

    public void addListener(ActionCallback listener) {
        this.listeners.add(listener);
    }
}

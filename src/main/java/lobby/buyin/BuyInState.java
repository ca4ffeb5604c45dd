/*
 * Holds the model behind the buy-in dialog: the selected TournamentInfo option, the play-money and
 * real-money balances, and flags that track an outstanding balance request. For a paid option not
 * already submitted, setState records the request time and asks the LobbyConnection for the
 * balance in the option's currency. A balance arrives in one of two ways: onEvent stores it on an
 * account-balance event, or loadRmBalance and loadPmBalance read ClientUserInfo values that are
 * valid at the request time. The presenter reads the getters to fill the panel, and setActive3
 * forces false whenever a periodic limit is reached.
 */
package lobby.buyin;

import app.log.Logger2;

import app.client2.GameModel;
import app.client2.ClientUserInfo;

import app.payment2.TimedValue;

import app.display.TicketFormatter;

import app.lobby.tour.TournamentInfoPanel;

import app.lobby5.LobbyConnection;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import app.base.BaseController;
import app.base.VisibilityListener;

import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;

import tournament.model.TournamentInfo;

import time.Clock;

import app.i18n.Credits;

import common.Assert;

public class BuyInState
extends BaseController
implements AccountEventListener {
private final Logger2 logger = Logger2.getInstance();
/**
 * Starts as NONE; setState rejects options that are not present.
 */
private TournamentInfo buyInOption = TournamentInfo.NONE;
/**
 * Null means not yet known. Both balances are cleared for each new paid option and by clearState.
 */
private Credits pmBalance;
private Credits rmBalance;
private LobbyConnection ticketService;
private boolean active = true;
/**
 * True after setState with a paid option and false once a free option is set; the presenter shows
 * account details only while it is true.
 */
private boolean fresh = true;
/**
 * True from a paid option's balance request until the request is reset, cancelled or fails; it
 * stops setState from sending another request and lets onEvent accept balance events.
 */
boolean submitted = false;
/**
 * Clock time of the last balance request; 0 means none, and then the load methods skip
 * ClientUserInfo.
 */
private long requestTime;
/**
 * Tells the presenter to wipe both password fields after its next action; each setState sets it.
 */
private boolean clearPending = true;
private Clock clock;
private boolean optionsSet = false;
private GameModel balanceSource;
private Boolean delayedWinnings;

public BuyInState(VisibilityListener viewer, LobbyConnection ticketService, GameModel source, MessageProvider initialTranslator, Boolean delayedWinnings, Clock clock) {
    super(viewer, initialTranslator);
    this.delayedWinnings = delayedWinnings;
    this.ticketService = ticketService;
    this.setClock(clock);
    this.setBalanceSource(source);
}

/**
 * Registers for account events on the source's ClientUserInfo, which is how onEvent receives
 * balance updates.
 */
void setBalanceSource(GameModel balanceSource) {
    this.balanceSource = balanceSource;
    this.balanceSource.getClientUserInfo().addListener(this);
}

GameModel getBalanceSource() {
    return this.balanceSource;
}

void setClock(Clock clock) {
    this.clock = clock;
}

public boolean hasTicket() {
    return this.buyInOption.hasTicket();
}

/**
 * Deactivates and clears submitted, so the next setState for a paid option sends a new balance
 * request.
 */
public void resetSubmission() {
    this.setActive3(false);
    this.submitted = false;
}

public void cancelSubmission() {
    this.setActive3(false);
    this.submitted = false;
}

/**
 * Drops the request time and both balances, so both load methods return false until a new request
 * is recorded.
 */
void clearState() {
    this.requestTime = 0L;
    this.pmBalance = null;
    this.rmBalance = null;
    this.submitted = false;
    this.setActive3(false);
}

public void setState(TournamentInfo buyInOption) {
    // The clear flag is set before the check, so it is already true even when the option is
    // rejected.
    this.clearPending = true;
    Assert.requireTrue(buyInOption.isPresent(), "The BuyInOption cannot be NO_OPTIONS");
    this.optionsSet = true;
    // Showing the dialog again while a request is outstanding keeps the old request time and
    // balances instead of asking again.
    if (!this.submitted && !buyInOption.isFree()) {
        this.fresh = true;
        this.requestTime = this.clock.currentMillis();
        this.pmBalance = null;
        this.rmBalance = null;
        // Carries the option's sort key, which onEvent compares with a failed request's payload.
        TimedValue timedValue = new TimedValue(buyInOption.getSortKey(), buyInOption.getName());
        if (buyInOption.isRealMoney()) {
            this.ticketService.requestRealMoneyBalance(timedValue);
        } else {
            this.ticketService.requestPlayMoneyBalance(timedValue);
        }
        this.submitted = true;
    }
    this.buyInOption = buyInOption;
    // A free option needs no balance, so account details are hidden and the controller is
    // activated at once.
    if (buyInOption.isFree()) {
        this.fresh = false;
        this.setActive3(true);
    }
    this.onActivate();
}

public String getCostContentsText() {
    // A null or zero buy-in gets the freeroll caption; otherwise the text is built from price and
    // fee.
    if (this.buyInOption.getBuyIn() != null && !this.buyInOption.getBuyIn().isZero()) {
        Message message = this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_COST_CONTENTS_CAPTION).copy();
        message.addParam(this.getTicketPrice());
        message.addParam(this.getFeeText());
        return message.format();
    }
    return this.translate(TranslationKey.LOBBY_TOUR_BUYIN_FREEROLL_CAPTION).format();
}

public String getTicketPrice() {
    return this.buyInOption.getBuyIn().format();
}

public String getFeeText() {
    return this.buyInOption.getFee().format();
}

public String getDepositAmount() {
    return this.buyInOption.getName();
}

public String getTicketOwnedText() {
    if (this.buyInOption.hasTicket()) {
        return this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_YOU_HAVE_TICKET).format();
    }
    return "";
}

String getBalanceMessage() {
    return new TicketFormatter(this.getLayoutDelegate()).formatCaption(this.buyInOption.hasTicket(), this.buyInOption.getBuyIn());
}

public String getBuyInMessage() {
    boolean hasTicket = this.buyInOption.hasTicket();
    String balanceCaption = this.getBalanceMessage();
    // A TournamentInfoPanel is built, with null as its first argument, only to reuse its
    // register-button caption.
    return new TournamentInfoPanel(null, this.getLayoutDelegate(), this.clock).getRegisterButtonCaption(hasTicket, balanceCaption);
}

public String getCostCaption() {
    Message message = this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_COST_CAPTION).copy();
    if (this.isRealMoney()) {
        message.addParam(this.translate(TranslationKey.MONETARY_TYPE_RM).format());
    } else {
        message.addParam(this.translate(TranslationKey.MONETARY_TYPE_PM).format());
    }
    return message.format();
}

public boolean canConfirm() {
    // A ticket allows confirm whatever the balance. Without one, isBalanceSufficient decides using
    // the balances already loaded; it does not load them itself.
    return this.active && (this.isBalanceSufficient() || this.hasTicket());
}

private boolean isRealMoney() {
    return this.buyInOption.getBuyIn().isRealMoneyType();
}

public boolean isBalanceAvailable() {
    if (this.isRealMoney()) {
        return this.loadRmBalance();
    }
    return this.loadPmBalance();
}

boolean loadRmBalance() {
    // Loads at most once per request: only when nothing is cached, a request time exists, and
    // ClientUserInfo reports its cash balance as valid at that time. Returns whether a balance is
    // now held.
    if (this.rmBalance == null && this.requestTime > 0L) {
        ClientUserInfo clientUserInfo = this.getBalanceSource().getClientUserInfo();
        if (clientUserInfo.isCashBalanceValidAt(this.requestTime)) {
            this.rmBalance = clientUserInfo.getCashBalance();
        }
    }
    return this.rmBalance != null;
}

boolean loadPmBalance() {
    // Follows the same rules as loadRmBalance, applied to the ticket balance.
    if (this.pmBalance == null && this.requestTime > 0L) {
        ClientUserInfo clientUserInfo = this.balanceSource.getClientUserInfo();
        if (clientUserInfo.isTicketBalanceValidAt(this.requestTime)) {
            this.pmBalance = clientUserInfo.getTicketBalance();
        }
    }
    return this.pmBalance != null;
}

public boolean isBalanceSufficient() {
    if (this.buyInOption.isFree()) {
        return true;
    }
    boolean rm = this.isRealMoney();
    // Compares the balance in the option's currency with the buy-in, and an equal balance is
    // enough: 50 against a buy-in of 50 gives true. A null balance gives false.
    return rm && this.rmBalance != null && this.rmBalance.compareTo(this.buyInOption.getBuyIn()) >= 0 || !rm && this.pmBalance != null && this.pmBalance.compareTo(this.buyInOption.getBuyIn()) >= 0;
}

public String getBalanceText() {
    boolean rm = this.isRealMoney();
    // Without a loaded balance in the option's currency, an error caption is shown instead of a
    // number.
    if (rm && this.rmBalance == null || !rm && this.pmBalance == null) {
        return this.translate(TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_ERROR_2).format();
    }
    if (rm) {
        return this.rmBalance.format();
    }
    return this.pmBalance.format();
}

public boolean getDelayedWinnings() {
    return this.delayedWinnings;
}

public boolean isPasswordProtected() {
    return this.buyInOption.isPasswordProtected();
}

public boolean isClearPending() {
    return this.clearPending;
}

public void setClearPending(boolean clearPending) {
    this.clearPending = clearPending;
}

public void onEvent(AccountEvent event) {
    // A reached periodic limit deactivates the controller and ignores the event.
    if (this.getBalanceSource().getClientUserInfo().isPeriodicLimitReached()) {
        this.setActive3(false);
        return;
    }
    // Events count only while a request is outstanding. A balance event stores both balances and
    // reactivates. A failure counts only when its Long payload equals the current option's sort
    // key, and it then allows a new request.
    if (this.submitted) {
        if (event.getType() == AccountEventType.ACCOUNT_BALANCE) {
            ClientUserInfo clientUserInfo = this.balanceSource.getClientUserInfo();
            this.pmBalance = clientUserInfo.getTicketBalance();
            this.rmBalance = clientUserInfo.getCashBalance();
            this.setActive3(true);
            this.onActivate();
        } else if (AccountEventType.ACCOUNT_BALANCE_REQUEST_FAILED == event.getType() && event.getPayload() != null && event.getPayload() instanceof Long && ((Long)event.getPayload()).longValue() == this.buyInOption.getSortKey()) {
            this.submitted = false;
            this.setActive3(false);
        }
    }
}

@Override
public void setActive3(boolean visible) {
    // Because this overrides setActive3, every activation in this class passes through the check,
    // so nothing activates while the periodic limit is reached.
    if (this.getBalanceSource().getClientUserInfo().isPeriodicLimitReached()) {
        this.logger.debug(this, "Visibility is set to false since the periodic timeout has occurred.");
        visible = false;
    }
    super.setActive3(visible);
}

public boolean isFresh() {
    return this.fresh;
}

public TournamentInfo getBuyInOption() {
    return this.buyInOption;
}

public String getShortfallAmount() {
    // Returns the buy-in minus the balance in the option's currency, or 0 with no balance: a
    // buy-in of 100 with a balance of 40 gives 60.
    Credits buyIn = this.buyInOption.getBuyIn();
    Credits balance = this.isRealMoney() ? this.rmBalance : this.pmBalance;
    return (balance != null ? buyIn.subtract(balance) : new Credits(0L)).format();
}
}

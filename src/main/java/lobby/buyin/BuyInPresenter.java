/*
 * Connects the buy-in dialog panel to its BuyInState. The constructor creates the state, builds
 * and lays out the panel, and adds a listener that moves focus to a password field whenever the
 * panel is shown. onActivate copies the state's texts and flags into the panel in a fixed order.
 * onAction turns the panel's command strings into calls on the LobbyConnection and the link
 * sender, then resets the state. Panel and state are reached by casting getWindow and
 * getStateProvider, so the constructor must set both before anything else runs.
 */
package lobby.buyin;

import app.client2.GameModel;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;

import app.context.ComponentBuilder;

import definitions.ConfigDefinitions;

import time.Clock;

import applet.config.Enableable;

import app.link.LinkSender;

import app.lobby5.LobbyConnection;

import lingo.Message;
import lingo.TranslationKey;

import javax.swing.SwingUtilities;

public class BuyInPresenter extends BaseComponent implements ActionHandler, VisibilityListener {
    /**
     * Receives the buy-in request with its password, and marks an option unregistered on cancel or
     * deposit.
     */
    private final LobbyConnection ticketService;
    private LinkSender depositListener;

    public BuyInPresenter(LobbyConnection ticketService, LinkSender depositListener, ConfigDefinitions config, GameModel model, ComponentBuilder componentBuilder, Boolean delayedWinnings, Clock clock, Enableable enableable) {
        super(true, BaseComponent.LAYER_MODAL, componentBuilder.getResources());
        this.ticketService = ticketService;
        this.depositListener = depositListener;
        // The state gets this presenter as its VisibilityListener, and its constructor registers
        // it for account events.
        this.setState(new BuyInState(this, this.ticketService, model, componentBuilder.getResources(), delayedWinnings, clock));
        BuyInDialogPanel panel = new BuyInDialogPanel(this, componentBuilder);
        panel.layoutComponents(config, enableable);
        this.setWindow(panel);
        // Must follow setWindow, since it casts getWindow to add the listener.
        this.attachShownListener();
    }

    /**
     * The order matters. refreshAccount may load a balance that refreshActions later reads through
     * canConfirm. refreshTicket's setInfoVisible overrides the account-detail visibility that
     * refreshAccount set. refreshActions' setDepositVisibility has the last word on the two wallet
     * labels.
     */
    @Override
    public void onActivate() {
        this.refreshDeposit();
        this.refreshAccount();
        this.refreshCost();
        this.refreshTicket();
        this.refreshActions();
        this.refreshVisibility();
    }

    void refreshDeposit() {
        ((BuyInDialogPanel)this.getWindow()).setDepositText(((BuyInState)this.getStateProvider()).getDepositAmount());
    }

    void refreshAccount() {
        // isBalanceAvailable can copy a cached balance into the state as it checks, which is what
        // makes the balance text and shortfall below usable.
        if (((BuyInState)this.getStateProvider()).isBalanceAvailable()) {
            ((BuyInDialogPanel)this.getWindow()).setAccountDetails(((BuyInState)this.getStateProvider()).getBalanceText());
            ((BuyInDialogPanel)this.getWindow()).setDepositStatus(this.buildDepositText());
            if (((BuyInState)this.getStateProvider()).getDelayedWinnings()) {
                ((BuyInDialogPanel)this.getWindow()).setWalletText("");
            } else {
                ((BuyInDialogPanel)this.getWindow()).setWalletText(this.translate(TranslationKey.DELAYED_WINNINGS).format());
            }
        } else {
            ((BuyInDialogPanel)this.getWindow()).setAccountDetails("-");
        }
        ((BuyInDialogPanel)this.getWindow()).setAccountDetailsVisible(((BuyInState)this.getStateProvider()).isFresh());
    }

    void refreshCost() {
        // Only the caption depends on the currency: it is filled with the real-money or play-money
        // type name.
        String costText = ((BuyInState)this.getStateProvider()).getCostCaption();
        ((BuyInDialogPanel)this.getWindow()).setCostText(costText);
        ((BuyInDialogPanel)this.getWindow()).setCostContentText(((BuyInState)this.getStateProvider()).getCostContentsText());
    }

    void refreshTicket() {
        ((BuyInDialogPanel)this.getWindow()).setInfoVisible(((BuyInState)this.getStateProvider()).hasTicket());
        ((BuyInDialogPanel)this.getWindow()).setTicketInfo(((BuyInState)this.getStateProvider()).getTicketOwnedText());
        Message message = this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_TICKET_WILL_BE_USED).copy();
        // The message takes the ticket price first and the fee second.
        message.addParam(((BuyInState)this.getStateProvider()).getTicketPrice());
        message.addParam(((BuyInState)this.getStateProvider()).getFeeText());
        ((BuyInDialogPanel)this.getWindow()).setTicketUsageText(message.format());
    }

    /**
     * Confirm and the deposit prompt are opposites: when confirm is not allowed, the deposit
     * prompt replaces the wallet labels.
     */
    void refreshActions() {
        String buyInMessage = ((BuyInState)this.getStateProvider()).getBuyInMessage();
        boolean confirmEnabled = ((BuyInState)this.getStateProvider()).canConfirm();
        ((BuyInDialogPanel)this.getWindow()).setDepositVisibility(!confirmEnabled, ((BuyInState)this.getStateProvider()).hasTicket());
        ((BuyInDialogPanel)this.getWindow()).setConfirmEnabled(confirmEnabled);
        ((BuyInDialogPanel)this.getWindow()).setConfirmText(buyInMessage);
    }

    private String buildDepositText() {
        Message message = this.getDelegate().get(TranslationKey.LOBBY_DIALOG_BUY_IN_DEPOSIT_TEXT).copy();
        // The only parameter is the shortfall, buy-in minus balance: a buy-in of 50 with a balance
        // of 30 gives 20.
        message.addParam(((BuyInState)this.getStateProvider()).getShortfallAmount());
        return message.format();
    }

    /**
     * Password fields appear only for options where isPasswordProtected is true. Ticket holders get
     * the deposit field. Both fields are disabled whenever confirm is not allowed.
     */
    private void refreshVisibility() {
        ((BuyInDialogPanel)this.getWindow()).setFieldsVisible(((BuyInState)this.getStateProvider()).isPasswordProtected(), ((BuyInState)this.getStateProvider()).hasTicket());
        ((BuyInDialogPanel)this.getWindow()).setPasswordsEnabled(((BuyInState)this.getStateProvider()).canConfirm());
    }

    /**
     * A confirm is ignored unless canConfirm, which covers Enter pressed while the button is
     * disabled. Cancel and deposit both mark the current option unregistered and hide the dialog;
     * deposit first sends "DEPOSIT" over the link.
     */
    public void onAction(String actionCommand) {
        if (actionCommand.equals("ACTION_CONFIRM") && ((BuyInState)this.getStateProvider()).canConfirm()) {
            // Options without a password field send an empty string, because getPassword returns
            // one when neither field is visible.
            String password = ((BuyInDialogPanel)this.getWindow()).getPassword();
            this.ticketService.sendMessage(((BuyInState)this.getStateProvider()).getBuyInOption(), password);
            ((BuyInState)this.getStateProvider()).clearState();
            ((BuyInState)this.getStateProvider()).resetSubmission();
        } else if (actionCommand.equals("ACTION_CANCEL")) {
            this.ticketService.markUnregistered(((BuyInState)this.getStateProvider()).getBuyInOption());
            ((BuyInState)this.getStateProvider()).clearState();
            ((BuyInState)this.getStateProvider()).cancelSubmission();
        } else if (actionCommand.equals("ACTION_DEPOSIT")) {
            this.depositListener.send("DEPOSIT");
            this.ticketService.markUnregistered(((BuyInState)this.getStateProvider()).getBuyInOption());
            ((BuyInState)this.getStateProvider()).clearState();
            ((BuyInState)this.getStateProvider()).cancelSubmission();
        }
        // Runs after any command, recognised or not. BuyInState.setState sets the flag, so the
        // fields are wiped once per new option and not again until the next setState.
        if (((BuyInState)this.getStateProvider()).isClearPending()) {
            ((BuyInDialogPanel)this.getWindow()).setPassword("");
            ((BuyInDialogPanel)this.getWindow()).setDepositPassword("");
            ((BuyInState)this.getStateProvider()).setClearPending(false);
        }
    }

    private void attachShownListener() {
        ((BuyInDialogPanel)this.getWindow()).addComponentListener(new DialogShownListener(this));
    }

    /**
     * Deferred with invokeLater, so focus is requested on the event dispatch thread after the
     * current show event has been handled.
     */
    final void requestFocus() {
        SwingUtilities.invokeLater(new FocusTask(this));
    }

}

/*
 * Drives the tournament detail buttons and texts from a TournamentStateModel, which it subscribes
 * to and reaches by casting getStateProvider(). onActivate is the refresh entry. It stops the
 * countdown timer and returns early when the model is inactive, or when a scheduled row has no
 * close time. Otherwise it recomputes the register, unregister and table buttons, the summary and
 * the prize and time info. Button action strings arrive through onAction, which opens a
 * registration or error dialog, sends an unregister request, or hands the row to the table
 * selector.
 */
package app.membership;

import app.base.BaseComponent;
import app.base.ActionHandler;
import app.base.VisibilityListener;

import app.client2.GameModel;

import app.display.TicketFormatter;

import app.lobby.LobbyController;
import app.lobby.RequestRouter;

import app.lobby2.TourDetailsTexts;
import app.lobby2.TourLobbyPanel;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

import app.lobby5.LobbyConnection;

import app.model.snapshot.ModelItem;
import app.model.snapshot.ModelListener;

import lingo.MessageProvider;
import lingo.TranslationKey;

import placementevents.PlacementListener;

import events.ErrorInfo;

import game.rules.AddonInfo;
import game.rules.RebuyInfo;

import tournament.model.TournamentInfo;

import javax.swing.Timer;

import java.util.Collection;
import java.util.Iterator;

public class TournamentPanelController extends BaseComponent implements ActionHandler,
        VisibilityListener, ModelListener {

    /**
     * Fires every 500 ms into a RefreshActionListener and, like any Swing Timer, repeats by
     * default. Only onActivate starts it, for a scheduled model; onActivate and refreshCountdown
     * stop it once that no longer holds.
     */
    private Timer refreshTimer;

    private TourLobbyPanel buttonPanel;

    private TourDetailsTexts infoPanel;

    private LobbyConnection lobbyConnection;

    private GameModel gameModel;

    private final RequestRouter ticketFactory;

    private final LobbyController dialogManager;

    private PlacementListener tableSelector;


    public TournamentPanelController(TournamentStateModel model, TournamentPanel view,
        TourLobbyPanel detailsPanel, TourDetailsTexts infoView, LobbyConnection lobbyConnection,
        GameModel gameModel, MessageProvider textRegistry, RequestRouter ticketFactory,
        LobbyController dialogManager, PlacementListener tableSelector) {
        super(false, BaseComponent.LAYER_TOOLTIP, textRegistry);
        this.ticketFactory = ticketFactory;
        this.dialogManager = dialogManager;
        this.tableSelector = tableSelector;
        this.lobbyConnection = lobbyConnection;
        this.gameModel = gameModel;
        this.buttonPanel = detailsPanel;
        this.infoPanel = infoView;
        RefreshActionListener refreshTask = new RefreshActionListener(this);
        refreshTimer = new Timer(500, refreshTask);
        setWindow(view);
        // Subscribes to the model so later model changes reach this controller.
        model.addListener(this);
        setState(model);
    }

    /**
     * Compares the action against three fixed strings; any other string is ignored.
     */
    public void onAction(String action) {
        if("ACTION_REGISTER".equals(action)) {
            onRegisterAction();
        }
        else if("ACTION_UNREGISTER".equals(action)) {
            onUnregisterAction();
        }
        else if("ACTION_GOTOTOUR".equals(action)) {
            // Passes the selected row to the table selector and then disables the button panel
            // with disableFor(1000).
            LobbyRow lobbyRow = ((TournamentStateModel)getStateProvider()).getTournament();
            tableSelector.onEvent(lobbyRow);
            buttonPanel.disableFor(1000);
        }
    }
    
    /**
     * Returns true for a scheduled tournament that has no registration close time.
     */
    private boolean isScheduledWithoutCloseTime() {
        // onActivate uses this to stop early because getRegistrationCloseTime, which updateTimes
        // and refreshCountdown call, asserts that a scheduled row has the close-time attribute.
        return ((TournamentStateModel)getStateProvider()).isScheduled() && !((TournamentStateModel)getStateProvider()).getTournament()
        .getAttributes().hasAttribute(LobbyKey.TOURNAMENT_CLOSE_REGISTRATION_TIME);
    }

    /**
     * Formats the selected row with a TicketFormatter built on getDelegate(). The result feeds the
     * register button label.
     */
    String getDescription() {
        return new TicketFormatter(getDelegate()).format(((TournamentStateModel)getStateProvider()).getTournament());
    }

    /**
     * The label variant depends on isLateRegistrable() or isRebuyPossible(), which the model reads
     * from the row's only-ticket-registration and has-ticket flags.
     */
    String getRegisterButtonText() {
        return infoPanel.getRegisterButtonText(((TournamentStateModel)getStateProvider()).isLateRegistrable()
                || ((TournamentStateModel)getStateProvider()).isRebuyPossible(), getDescription());
    }

    @Override
    public void onActivate() {
        // An inactive model, or a scheduled row without a close time, stops the countdown and
        // leaves buttons and texts as they were.
        if (!((TournamentStateModel)getStateProvider()).isActive() || isScheduledWithoutCloseTime()) {
            refreshTimer.stop();
            return;
        }
        updateRegisterButton();
        updateUnregisterButton();
        updateTableButtons();
        updateSummary();
        // showInfo must be gated on isScheduled() because it calls getStartTime, which asserts
        // that condition. Non-scheduled tournaments get their info texts cleared instead.
        if (((TournamentStateModel)getStateProvider()).isScheduled()) {
            showInfo();
        }
        else {
            hideInfo();
        }
        // The countdown runs only while scheduled. Calling start on an already running timer keeps
        // it running.
        if (((TournamentStateModel)getStateProvider()).isScheduled()) {
            refreshTimer.start();
        }
        else {
            refreshTimer.stop();
        }
        buttonPanel.repaint();
        ((TournamentPanel)getWindow()).repaint();
    }

    void updateRegisterButton() {
        // Register is shown when registration is allowed and the row is unregistered or
        // register-pending. It is clickable only when unregistered, so it stays visible but
        // disabled while a request is pending.
        boolean enabled = ((TournamentStateModel)getStateProvider()).isRegistrationAllowed()
                && (((TournamentStateModel)getStateProvider()).isUnregistered() || ((TournamentStateModel)getStateProvider())
                        .isRegisterPending());
        buttonPanel.setRegisterVisible(enabled);
        if (enabled) {
            // The label is recomputed only while the button is visible.
            buttonPanel.setRegisterText(getRegisterButtonText());
            buttonPanel.setRegisterEnabled(((TournamentStateModel)getStateProvider()).isUnregistered());
        }
    }

    void updateUnregisterButton() {
        // Unregister is shown when registration is allowed and the row is registered or
        // unregister-pending. It is clickable only for a registered row that also allows
        // unregistration. For example, a registered row whose isUnregistrationAllowed() is false
        // shows a disabled button.
        boolean enabled = ((TournamentStateModel)getStateProvider()).isRegistrationAllowed()
                && (((TournamentStateModel)getStateProvider()).isRegistered() || ((TournamentStateModel)getStateProvider())
                        .isUnregisterPending());
        boolean unregisterEnabled = ((TournamentStateModel)getStateProvider()).isRegistered()
                && ((TournamentStateModel)getStateProvider()).isUnregistrationAllowed()
                && ((TournamentStateModel)getStateProvider()).isRegistrationAllowed();
        buttonPanel.setUnregisterEnabled(unregisterEnabled);
        buttonPanel.setUnregisterVisible(enabled);
    }

    private void updateTableButtons() {
        // The go-to-tournament button is shown and enabled together, and only for an active,
        // scheduled model.
        boolean enabled = ((TournamentStateModel)getStateProvider()).isActiveAndScheduled();
        buttonPanel.setTourButtonVisible(enabled);
        buttonPanel.setTourButtonEnabled(enabled);
    }

    private void hideInfo() {
        infoPanel.clearTexts();
    }

    private void showInfo() {
        // The two Credits come from the row's added and guaranteed prize pool. The add-on and
        // rebuy info are built fresh by the model's two sources on each call.
        infoPanel.updatePrizeAndTime(((TournamentStateModel)getStateProvider()).getStartTime(),
            ((TournamentStateModel)getStateProvider()).getRebuyFee(),
            ((TournamentStateModel)getStateProvider()).getRebuyCost(), getAddonInfo(),
            getRebuyInfo());
    }

    final void updateTimes() {
        // Reads the close time, so it may run only for a scheduled model whose row has the
        // close-time attribute; otherwise the assertion fails.
        infoPanel.updateRegistrationState(((TournamentStateModel)getStateProvider()).isFull(),
            ((TournamentStateModel)getStateProvider()).getTournamentStatus(), ((TournamentStateModel)getStateProvider())
                .getRegistrationCloseTime());
    }

    /* Refreshes the scheduled tournament details; stops the timer once the
     * model is inactive or no longer scheduled.
     */
    final void refreshCountdown() {
        // getTimeToStart is measured from the clock's current time, so each run shows the
        // remaining time anew. The open-time and close-time getters assert that their attributes
        // are present.
        if (((TournamentStateModel)getStateProvider()).isActive() && ((TournamentStateModel)getStateProvider()).isScheduled()) {
            infoPanel.updateDetails(((TournamentStateModel)getStateProvider()).getTournamentStatus(),
                ((TournamentStateModel)getStateProvider()).getTimeToStart(), ((TournamentStateModel)getStateProvider())
                    .getRegistrationOpenTime(), ((TournamentStateModel)getStateProvider()).getRegistrationCloseTime());
            buttonPanel.repaint();
            ((TournamentPanel)getWindow()).repaint();
        }
        else {
            refreshTimer.stop();
        }
    }

    private void updateSummary() {
        // The flag is true when the model reports isFull() and the tournament status is not
        // active. The add-on and entry fees are formatted Credits, and both entry counts are
        // turned into strings.
        boolean enabled = ((TournamentStateModel)getStateProvider()).isFull()
                && !((TournamentStateModel)getStateProvider()).getTournamentStatus().isActive();
        buttonPanel.showOpenPanel();
        infoPanel.updateSummary(((TournamentStateModel)getStateProvider()).getTournamentName(),
            ((TournamentStateModel)getStateProvider()).getAddonFee().format(), enabled, String.valueOf(((TournamentStateModel)getStateProvider())
                .getTotalEntries()), String.valueOf(((TournamentStateModel)getStateProvider()).getRemainingEntries()), ((TournamentStateModel)getStateProvider()).getEntryFee().format());
    }

    private AddonInfo getAddonInfo() {
        return ((TournamentStateModel)getStateProvider()).getAddonInfo();
    }

    private RebuyInfo getRebuyInfo() {
        return ((TournamentStateModel)getStateProvider()).getRebuyInfo();
    }

    public void onRegisterAction() { 
        boolean hasTicket = ((TournamentStateModel)getStateProvider()).isRebuyPossible();
        // A late-registrable row (only-ticket flag) with rebuy not possible (no ticket) raises an
        // error dialog titled from the translations. Its message is the tournament name, a blank
        // line, then the translated text. Every other case routes the row to a TournamentInfo and
        // shows it in a dialog.
        if (((TournamentStateModel)getStateProvider()).isLateRegistrable() && !hasTicket) {
            ErrorInfo info = new ErrorInfo(translate(
                    TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE).format(),
                    ((TournamentStateModel)getStateProvider()).getTournamentName() + "\n\n"
                            + translate(TranslationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE).format());
            dialogManager.notifyStateChanged(info);
        }
        else {
            LobbyRow lobbyRow = ((TournamentStateModel)getStateProvider()).getTournament();
            TournamentInfo e = ticketFactory.route(lobbyRow);
            dialogManager.showDialog(e);
        }
    }

    public void onUnregisterAction() {
        LobbyRow lobbyRow = ((TournamentStateModel)getStateProvider()).getTournament();
        // Prefers the waiting-list id over the tournament reference. A null row, or a row with
        // neither, sends nothing.
        if (lobbyRow != null) {
            if (lobbyRow.hasWaitingListId()) {
                lobbyConnection.requestUnregister(lobbyRow.getWaitingListId(), lobbyRow.getId());
            }
            else if (lobbyRow.hasTournamentReference()) {
                lobbyConnection.requestUnregister(lobbyRow.getTournamentReference(), lobbyRow.getId());
            }
        }
    }

    @Override
    public void onModelChanged(long modelId) {
        // Collects the label of each display-model item for the given model id into a one-column
        // array, in the collection's iteration order.
        Collection rows = gameModel.getDisplayModel().getItems(modelId);
        String[][] temp = new String[rows.size()][1];
        Iterator i = rows.iterator();
        int k = 0;
        while (i.hasNext()) {
            ModelItem row = (ModelItem) i.next();
            temp[k][0] = row.getLabel();
            k++;
        }
    }
}

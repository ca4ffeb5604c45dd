/*
 * Holds the lobby row selected in a sit-and-go or scheduled list and answers registration and
 * detail queries from it. It listens to the lobby selection, the lobby model and the login
 * controller. A list event for the currently shown sub-view replaces the row, and after each event
 * the active flag is set to logged-in-and-row-present. List and view events then call onActivate.
 * Most getters dereference the row, so it must be non-null; the time getters also assert that the
 * model is scheduled and the row carries that time attribute.
 */
package app.membership;

import app.base.BaseController;

import app.client2.GameModel;
import app.client2.LobbyModel;
import app.client2.RegistrationState;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

import app.lobby5.GameType;

import time.Clock;
import time.Interval;
import time.Timestamp;

import common.Assert;

import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;

import app.i18n.Credits;

import game.rules.AddonInfo;
import game.rules.RebuyInfo;

import tournament.model.TournamentStatus;

/* Tracks the selected tournament lobby row and the login state, and exposes
 * the tournament's registration state and details.
 */
public class TournamentStateModel extends BaseController implements
        LoginStateListener, ViewEventListener, ListEventListener {

    private GameModel gameModel;

    private LevelInfoSource levelInfoSource;

    private Clock clock;

    /**
     * True while the login state is LOGGED_IN or RECONNECTING.
     */
    private boolean loggedIn;

    private LoginController loginController;

    /**
     * Null until the first matching list event sets it.
     */
    private LobbyRow lobbyRow;

    private AddonSettingsSource addonSettingsSource;

    public TournamentStateModel(LoginController loginController, GameModel gameModel, Clock clock,
        LevelInfoSource levelInfoSource, AddonSettingsSource addonSettingsSource) {
        this.loginController = loginController;
        this.gameModel = gameModel;
        this.clock = clock;
        this.levelInfoSource = levelInfoSource;
        this.addonSettingsSource = addonSettingsSource;
        subscribe();
    }

    /**
     * Registers this model on the lobby selection, the lobby model and the login controller.
     */
    private void subscribe() {
        gameModel.getLobbyModels().getLobbySelection().addListener(this);
        gameModel.getLobbyModels().getLobbyModel().addListener(this);
        loginController.addListener(this);
    }

    public boolean isRegistrationAllowed() {
        TournamentStatus status = lobbyRow.getTournamentStatus();
        // For a row with a tournament reference but no waiting-list id, registration also needs
        // time left before the close time. A close time 30 s ahead gives a positive interval, so
        // isJoinable() decides. At or past the close time, the result is false. Other rows depend
        // only on isJoinable().
        if (lobbyRow.hasTournamentReference() && !lobbyRow.hasWaitingListId()) {
            Interval timeLeft = clock.now().durationTo(lobbyRow.getCloseRegistrationTime());
            return status.isJoinable() && timeLeft.isNonPositive() == false;
        }
        return status.isJoinable();
    }

    public boolean isUnregistered() {
        return lobbyRow.getRegistrationStatus() == RegistrationState.UNREGISTERED;
    }

    public boolean isRegistered() {
        return lobbyRow.getRegistrationStatus() == RegistrationState.REGISTERED;
    }

    public boolean isRegisterPending() {
        return lobbyRow.getRegistrationStatus() == RegistrationState.REGISTER_PENDING;
    }

    public boolean isUnregisterPending() {
        return lobbyRow.getRegistrationStatus() == RegistrationState.UNREGISTER_PENDING;
    }

    public boolean isActiveAndScheduled() {
        return isActive() && isScheduled();
    }

    public Interval getTimeToStart() {
        // Negative once the start time has passed. getStartTime asserts that the model is
        // scheduled.
        return clock.now().durationTo(getStartTime());
    }

    public boolean isScheduled() {
        // && binds before ||. So this is true in the scheduled view, or in the sit-and-go view
        // once registration is not allowed. The second case calls isRegistrationAllowed and needs
        // a row.
        return gameModel.getLobbyModels().getLobbySelection().isScheduledView()
                || gameModel.getLobbyModels().getLobbySelection().isSngView() && !isRegistrationAllowed();
    }

    public Timestamp getStartTime() {
        Assert.assertTrue(isScheduled(), "Should only be called for scheduled tournaments");
        Assert.assertTrue(lobbyRow.getAttributes().hasAttribute(LobbyKey.TOURNAMENT_START_TIME),
            "Scheduled tournaments should have a start time");
        return lobbyRow.getStartTime();
    }

    public Timestamp getRegistrationOpenTime() {
        Assert.assertTrue(isScheduled(), "Should only be called for scheduled tournaments");
        Assert.assertTrue(
            lobbyRow.getAttributes().hasAttribute(LobbyKey.TOURNAMENT_OPEN_REGISTRATION_TIME),
            "Scheduled tournaments should have a registration open time");
        return lobbyRow.getOpenRegistrationTime();
    }

    public Timestamp getRegistrationCloseTime() {
        Assert.assertTrue(isScheduled(), "Should only be called for scheduled tournaments");
        Assert.assertTrue(
            lobbyRow.getAttributes().hasAttribute(LobbyKey.TOURNAMENT_CLOSE_REGISTRATION_TIME),
            "Scheduled tournaments should have a registration end time");
        return lobbyRow.getCloseRegistrationTime();
    }

    public int getTotalEntries() {
        return lobbyRow.getEnrolledPlayers();
    }

    public int getRemainingEntries() {
        return lobbyRow.getMaxSeats();
    }

    public TournamentStatus getTournamentStatus() {
        return lobbyRow.getTournamentStatus();
    }

    public String getTournamentName() {
        return lobbyRow.getTournamentName();
    }

    public boolean isFull() {
        return lobbyRow.isRegistered();
    }

    public Credits getEntryFee() {
        return lobbyRow.getPrizePool();
    }

    public Credits getRebuyFee() {
        return lobbyRow.getPrizePoolAdded();
    }

    public Credits getAddonFee() {
        return lobbyRow.getStartingStack();
    }

    public boolean isLateRegistrable() {
        return lobbyRow.isOnlyTicketRegistration();
    }

    public boolean isRebuyPossible() {
        return lobbyRow.hasTicket();
    }

    LobbyRow getTournament() {
        return lobbyRow;
    }

    public Credits getRebuyCost() {
        return lobbyRow.getPrizePoolGuaranteed();
    }

    public void onEvent(ListEvent e) {
        // Only events for the list the selection currently shows, and only sit-and-go or scheduled
        // lists, replace the row. The new row is that list's selected row for the type. The active
        // flag is updated before onActivate so that call sees the new row.
        if (gameModel.getLobbyModels().getLobbySelection().getSubView() == e.getList()) {
            GameType type = e.getList();
            if (type.isSng() || type.isScheduled()) {
                LobbyModel tournamentList = gameModel.getLobbyModels().getLobbyModel();
                this.lobbyRow = tournamentList.getRow(type,
                    tournamentList.getSelectedRowId(type));
                updateEnabled();
                onActivate();
            }
        }
    }

    private void updateEnabled() {
        // Active requires both a login and a row.
        setActive3(this.loggedIn && this.lobbyRow != null);
    }

    public void onLoaded(ViewEvent e) {
        // Re-evaluates the flag and refreshes with the current row.
        updateEnabled();
        onActivate();
    }

    public void onLoginStateChanged(LoginState state) {
        // A login change updates the flag but does not call onActivate.
        this.loggedIn = state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING;
        updateEnabled();
    }

    public boolean isUnregistrationAllowed() {
        return lobbyRow.isUnregistrationAllowed();
    }

    public AddonInfo getAddonInfo() {
        // Built anew on each call from the current row.
        return levelInfoSource.getAddonInfo(lobbyRow);
    }

    public RebuyInfo getRebuyInfo() {
        return addonSettingsSource.getRebuyInfo(lobbyRow);
    }

}

package app.solrinix;

import app.base.BaseController;
import app.base.VisibilityListener;

import app.client2.Table;
import app.client2.Tournament2;

import app.game2.TableContext;

import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;

/**
 * This observes the timing of the game and informs the display bar of the timing settings.
 */
public class BreakWatcher extends BaseController implements TournamentEventListener,
        HandEventListener,
        GameEventListener {

    private Tournament2 game;

    private TableContext table;

    private boolean m_enabled;

    /**
     * Construct, using the observable elements provided in the actionspace.
     *
     * @param observer is expected to be notified should this component have a change in status
     * @param tableContext is the actionspace producing the observable events
     */
    public BreakWatcher(VisibilityListener observer, TableContext tableContext) {
        super(observer, tableContext.getResources());
        table = tableContext;
        // The table's game must be a Tournament2; any other game fails here with
        // ClassCastException.
        game = (Tournament2) getSession().getGame();
        registerListeners();
    }

    /**
     * Ensure that we are able to listen.
     */
    private void registerListeners() {
        // Three sources are watched: the tournament, the table and its deck state.
        // unregisterListeners must remove from the same three.
        game.addListener(this);
        Table tableLocal = this.getSession();
        tableLocal.addListener(this);
        tableLocal.getDeckState().addListener(this);
    }

    /**
     * Ensure that unwanted listeners are removed.
     */
    private void unregisterListeners() {
        game.removeListener(this);
        Table tableLocal = this.getSession();
        tableLocal.removeListener(this);
        tableLocal.getDeckState().removeListener(this);
    }

    /**
     * Convenience setting for obtaining the client session this class uses.
     *
     * @return a session the client is using
     */
    private Table getSession() {
        return table.getTable();
    }

    /**
     * Are upcoming breaks enabled?
     *
     * @return true if set
     */
    public boolean getEnabled() {
        return m_enabled;
    }

    /**
     * Turn on/off upcoming breaks support.
     *
     * @param enabled is true if desired
     */
    public void setEnabled(boolean enabled) {
        // refreshState calls this only while the bar is active, so when the bar hides the last
        // value is kept.
        m_enabled = enabled;
        onActivate();
    }

    /**
     * The purpose is to detect whether the display bar should be showing, and if so,
     * whether it should be showing as an upcoming feature.
     */
    private void refreshState() {
        Table state = this.getSession();
        Tournament2 tournament = (Tournament2) state.getGame();
        // Active only when the deck has started, no hand is in play, and a break is running or
        // upcoming.
        boolean active = state.getDeckState().isSeated()
                         &&
                         !state.isHandInPlay()
                         &&
                         (tournament.isOnBreak() || tournament.isBreakUpcoming());

        setActive3(active);
        if (active) {
            // True means the break is still upcoming; false means it is already running.
            setEnabled(tournament.isBreakUpcoming());
        }
    }

    /**
     * Upon connection, and when the player is seated or unseated (eliminated), detect whether the
     * display bar should be showing.
     *
     * @param event is received
     */
    public void onEvent(PlayerEvent event) {
        if (event.getType() == PlayerEventType.CONNECTED || event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
            refreshState();
        }
    }

    /**
     * As hands are withdrawn from play, the display bar should show. When the table is active
     * again, the display bar will be hidden.
     *
     * @param event is received from the accreted listeners
     */
    public void onEvent(HandEvent event) {
        HandEventType type = event.getType();
        if (type == HandEventType.HAND_IN_PLAY_STATUS) {
            refreshState();

        } else if (type == HandEventType.CAN_ONLY_BE_CLOSED_STATUS) {
            // Detaches from all three sources; after this no event refreshes the state again.
            unregisterListeners();
        }
    }

    /**
     * Look for tournament-related events that might indicate the state of the break.
     *
     * @param event is accreted
     */
    public void onEvent(TournamentEvent event) {
        TournamentEventType type = event.getType();
        // Each break-related event, and the tournament's finish, re-reads the current tournament
        // state rather than trusting the event itself.
        if (type == TournamentEventType.BREAK_STARTED || type == TournamentEventType.BREAK_ENDED
            ||
            type == TournamentEventType.BREAK_IS_UPCOMING || type == TournamentEventType.TOURNAMENT_FINISHED) {
            refreshState();
        }
    }
}

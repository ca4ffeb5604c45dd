/*
 * Decides whether the add-on button is active for the client at this table. When the tournament's
 * active player matches the table's container, it listens to the table, its client state, the
 * tournament and the add-on policy, and recomputes the state on relevant events. A hand event
 * saying the table can only be closed drops all of these listeners.
 */
package tableui2;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.StatusEvent;
import app.events5.StatusListener;
import app.events5.StatusType;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import game.rules.AddonInfo;

public class TablePresenter extends BaseController
    implements TournamentEventListener, HandEventListener, GameEventListener, StatusListener
{
    private GameModel observer;
    private TableContext game;
    private Tournament2 table;

    public TablePresenter(VisibilityListener parent, TableContext game)
    {
        super(parent, game.getResources());
        this.game = game;
        setObserver(game.getGameModel());
        // The table's game must be a Tournament2; any other type fails this cast.
        table = (Tournament2)getGameSession().getGame();
        registerListeners();
    }

    public void setObserver(GameModel observer) {this.observer = observer;}

    private Table getGameSession() { return game.getTable(); }

    void registerListeners()
    {
        Table session = getGameSession();
        long activePlayerId = table.getActivePlayerId();

        // Listeners are added only when an active player id is set (not -1) and equals the
        // container id; otherwise the state changes only through reset.
        if ((activePlayerId != -1L) && (activePlayerId == session.getContainerId()))
        {
            session.getDeckState().addListener(this);
            session.addListener(this);
            table.addListener(this);
            table.getAddonPolicy().addListener(this);
        }
    }

    void unregisterListeners()
    {
        // Removes this presenter from all four sources, whether or not registerListeners added it.
        table.removeListener(this);
        table.getAddonPolicy().removeListener(this);
        Table session = getGameSession();
        session.removeListener(this);
        session.getDeckState().removeListener(this);
    }

   @Override
    public void reset() { updateButtonState(); }

    void updateButtonState()
    {
        Table session = getGameSession();
        // Reads the game afresh from the table; this local shadows the game field.
        Tournament2 game = (Tournament2)session.getGame();
        AddonInfo policy = game.getAddonPolicy();
        ClientInfo info = session.getDeckState();
        // The button is active only if every condition holds: a policy other than NONE, the client
        // seated, present and connected, the add-on period running, the add-on not yet performed
        // and no add-on answer pending. For example, a seated, connected client who already took
        // the add-on gets false.
        setActive3(
          !policy.equals(AddonInfo.NONE) && info.isSeated() && !info.isAway() &&
          info.isConnected() && policy.isPeriodActive() && !policy.isPerformed() &&
          !game.isAddonWaiting());
    }

 @Override
    public void onEvent(PlayerEvent event)
    {
        if ((event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) || (event.getType() == PlayerEventType.CONNECTED) ||
            (event.getType() == PlayerEventType.PLAYER_AWAY))
            updateButtonState();
    }

 @Override
    public void onEvent(StatusEvent event)
    {
        if ((event.getType() == StatusType.PERIOD_ACTIVE_STATUS) ||
            (event.getType() == StatusType.CLIENT_HAS_PERFORMED_ADDON_STATUS))
            updateButtonState();
    }

 @Override
    public void onEvent(TournamentEvent event)
    {
        if (event.getType() == TournamentEventType.ADDON_WAITING_FOR_RESPONSE)
            updateButtonState();
    }

 @Override
    public void onEvent(HandEvent event)
    {
        // After this, no further events update the button.
        if (event.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS)
            unregisterListeners();
    }
}

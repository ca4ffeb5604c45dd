/*
 * A shared state model for the decision controls. It listens to the client's deck state and to the
 * seat the client sits in, and from them it works out whether the controls are active. The
 * constructor adds the listeners, and unregisterListeners detaches from the deck state and from
 * the seat at the current index. When the seat index changes, the seat listener moves with it;
 * decision-time, away and swap-option events recompute the active flag.
 */
package app.actionpanel;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientInfo;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import app.records.SeatIndex;

public abstract class BaseDecisionPanel extends BaseController implements GameEventListener, SeatEventListener {
    public BaseDecisionPanel(VisibilityListener stateListener, TableContext client_) {
        super(stateListener, client_.getResources());
        this.client = client_;
        setTableListener(client_.getGameModel());
        registerListeners();
    }

    void registerListeners() {
        final Table t = client.getTable();
        t.getDeckState().addListener(this);
        // Listens on the seat at the current seat index; a CLIENT_SEAT_INDEX event moves the listener
        // to the new seat.
        t.getSeat(t.getDeckState().getSeatIndex()).addListener(this);
    }

    /**
     * Removes from the seat at the current index, which is the seat registered to as long as each
     * seat change went through onEvent(PlayerEvent).
     */
    void unregisterListeners() {
        final Table t = client.getTable();
        t.getDeckState().removeListener(this);
        t.getSeat(t.getDeckState().getSeatIndex()).removeListener(this);
    }

    @Override
    public void reset() {
        // The active flag is recomputed before onActivate refreshes the view.
        refreshEnabled();
        onActivate();
    }

    @Override
    public void onEvent(final SeatEvent e) {
        if (e.getType() == SeatEventType.SEAT_PLAYER_ACTIVITY_DECISION_TIME) {
            refreshEnabled();
        }
    }

    @Override
    public void onEvent(final PlayerEvent ev) {
        if (ev.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
            final Table t = client.getTable();
            // The event's first argument is taken as the previous seat index. The listener leaves
            // that seat and joins the seat now stored in the deck state.
            t.getSeat((SeatIndex) ev.getArguments()[0]).removeListener(this);
            t.getSeat(t.getDeckState().getSeatIndex()).addListener(this);
        }
        if (ev.getType() == PlayerEventType.PLAYER_SWAP_CARDS_OPTION_CHANGED) {
            refreshEnabled();
        } else if (ev.getType() == PlayerEventType.PLAYER_AWAY) {
            refreshEnabled();
        } else if (ev.getType() == PlayerEventType.PLAYER_SWAP_CARDS_LIST_CHANGED) {
            onActivate();
        }
    }

    /**
     * Active only when all three hold: a request is pending, the client is not away, and the
     * client's seat has a decision deadline other than Deadline.NEVER. For example, a pending
     * request while not away but unseated gives false, because isTimeo stays false.
     */
    protected void refreshEnabled() {
        final Table t = client.getTable();
        final ClientInfo dl = t.getDeckState();
        final boolean isReceiving = dl.isPendingRequest();
        boolean isTimeo = false;
        // The seat lookup runs only for a seated index, so an unseated client never counts as
        // timed.
        if (dl.getSeatIndex().isSeated()) {
          isTimeo = !   t.getSeat(dl.getSeatIndex()).getPlayer().getActivityDecisionTime().equals(Deadline.NEVER);        
        }
        setActive3(isReceiving && !dl.isAway() && isTimeo);
    }

    protected void setTableListener(GameModel tableListener_) {
        tableListener = tableListener_;
    }

    protected GameModel tableListener;

    protected TableContext client;
}

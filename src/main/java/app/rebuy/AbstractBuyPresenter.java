/*
 * Shared base for the rebuy and add-on state providers. It holds a tournament, a table context, a
 * cost calculator and a swappable TableListener state object, and it listens to tournament and
 * game events. The constructor registers the presenter on the tournament and on the table's deck
 * state, but only for the matching active player; dispose removes those listeners again. Player
 * disconnect and connect events go to the state object as a change or a removal, and updateState
 * asks the state to add this presenter. Rebuy figures such as chips and remaining count are read
 * from the tournament's rebuy policy on every call.
 */
package app.rebuy;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.Table;
import app.client2.Tournament2;
import app.events4.TableListener;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.TournamentEventListener;
import app.game2.TableContext;
import game.rules.RebuyInfo;
import time.Clock;

public abstract class AbstractBuyPresenter extends BaseController implements TournamentEventListener, GameEventListener {
    
    protected TableListener state;
    protected Tournament2 tournament;
    private CostCalculator costCalculator;
    /**
     * Set true by AddonPresenter.failNotEnoughFunds; showCost reads it to show the
     * not-enough-funds error and disable the request button.
     */
    private boolean pending = false;
    protected TableContext context;

    public AbstractBuyPresenter(VisibilityListener listener, Tournament2 tournament, final TableContext context, TableListener state) {
        super(listener, context.getResources());
        this.state = state;
        this.tournament = tournament;
        costCalculator = new CostCalculator(tournament);
        this.context = context;
        // Must run after context is assigned, because register reads the table through context and
        // would hit a null context if called earlier.
        register();
    }

    public TableListener getState() {
        return state;
    }

    /**
     * Swapping the state also syncs the active flag to its readiness, so installing a state that
     * is not ready deactivates the presenter.
     */
    public void setState(final TableListener state) {
        this.state = state;
        if (this.state.isReady()) {
            setActive3(true);
        } else {
            setActive3(false);
        }
    }

    protected Tournament2 getTournament() {
        return tournament;
    }

    public CostCalculator getCostCalculator() {
        return costCalculator;
    }

    @Override
    public boolean isActive() {
        // Active only when the state is ready and the tournament's own state is active.
        return getState().isReady() && getTournament().getState().isActive();
    }

    /**
     * Lets the state object add this presenter; AbstractRebuyPresenter.refresh calls it right
     * after sending a rebuy request.
     */
    public void updateState() {
        getState().handleAdd(this);
    }

    public RebuyInfo getRebuyPolicy() {
        return getTournament().getRebuyPolicy();
    }

    /**
     * The value shown as the rebuy chip count in the headline comes from the policy's timestamp
     * field.
     */
    public long getRebuyChips() {
        return getRebuyPolicy().getTimestamp();
    }

    /**
     * A policy value of -1 means unlimited and is returned as is; otherwise add-ons taken are
     * subtracted, e.g. 3 left and 1 taken gives 2, and the result drops below zero if more were
     * taken than left.
     */
    public int getRemaining() {
        if (getRebuyPolicy().getRebuysLeft() == -1) {
            return -1;
        }
        return getRebuyPolicy().getRebuysLeft() - getTournament().getAddonsTaken();
    }

    void register() {
        final Table table = getTable();
        // Listeners attach only when a table exists, a player is active (not -1) and that player
        // matches the container id.
        if (table != null && tournament.getActivePlayerId() != -1) {
            if (tournament.getActivePlayerId() == table.getContainerId()) {
                tournament.addListener(this);
                table.getDeckState().addListener(this);
            }
        }
    }

    private void unregister() {
        // The tournament listener is removed unconditionally; the deck-state listener only under
        // the same condition it was added.
        tournament.removeListener(this);
        final Table table = getTable();
        if (table != null && tournament.getActivePlayerId() != -1) {
            if (tournament.getActivePlayerId() == table.getContainerId()) {
                table.getDeckState().removeListener(this);
            }
        }
    }

    public void dispose() {
        unregister();
    }

    /**
     * Disconnects make the state handle a change and connects make it handle a removal; every
     * other event type is ignored.
     */
    @Override
    public void onEvent(final PlayerEvent event) {
        if (PlayerEventType.DISCONNECTED.equals(event.getType())) {
            getState().handleChange(this);
        } else if (PlayerEventType.CONNECTED.equals(event.getType())) {
            getState().handleRemove(this);
        }
    }

    boolean isPending() {
        return pending;
    }

    public void setPending(final boolean pending) {
        this.pending = pending;
    }

    /**
     * Resolved through the context on every call and may be null, which register and unregister
     * check before using it.
     */
    Table getTable() {
        return context.getTable();
    }

    Clock getClock() {
        return context.getClock();
    }
}

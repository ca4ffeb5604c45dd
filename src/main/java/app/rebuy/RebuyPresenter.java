/*
 * State provider for the rebuy dialog, starting in a CheckState and driving an ActionState through
 * tournament events. A rebuy offer starts a timed period and moves the matching player to all-in.
 * Failure, success, period end or tournament finish reset the state to check, and a funds failure
 * moves it to call-pending. A table listener also cancels the offer on an index change; dispose
 * removes that listener along with the base listeners.
 */
package app.rebuy;

import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.base.VisibilityListener;
import quarario.ActionState;
import quarario.CheckState;
import quarario.CallState;

public class RebuyPresenter extends AbstractBuyPresenter implements TournamentEventListener {

    /**
     * Both stay -1 until startPeriod runs for the matching player; periodEnd is a clock time in
     * milliseconds and periodLength a duration.
     */
    private long periodEnd = -1;
    private long periodLength = -1;

    private QuaraRioListener stateListener;

    public RebuyPresenter(VisibilityListener listener, Tournament2 tournament, TableContext context) {
        super(listener, tournament, context, new CheckState());
        stateListener = new QuaraRioListener(this);
        getTable().addListener(stateListener);
    }

    public void unregister() {
        ((ActionState) getState()).resetToCheck(this);
    }

    public long getPeriodEnd() {
        return periodEnd;
    }

    public long getPeriodLength() {
        return periodLength;
    }

    @Override
    public void onEvent(final TournamentEvent event) {
        if (event.getType() == TournamentEventType.REBUY_OFFERED) {
            // The first event argument is taken as the period length and must be a Long, or the
            // cast throws.
            Long periodLength = (Long) event.getArguments()[0];
            startPeriod(periodLength);
        } else if (event.getType() == TournamentEventType.REBUY_FAILED) {
            cancelRebuy();
        } else if (event.getType() == TournamentEventType.REBUY_FAILED_NOT_ENOUGH_FUNDS) {
            notifyNotEnoughFunds();
        } else if (event.getType() == TournamentEventType.REBUY_PERIOD_ENDED) {
            cancelRebuy();
        } else if (event.getType() == TournamentEventType.REBUY_SUCCEEDED) {
            cancelRebuy();
        } else if (TournamentEventType.TOURNAMENT_FINISHED.equals(event.getType())) {
            cancelRebuy();
        }
    }

    void cancelRebuy() {
        ((ActionState) getState()).resetToCheck(this);
    }

    /**
     * periodEnd is the current clock time plus the length, e.g. a 30000 period started at 1000000
     * ends at 1030000.
     */
    void startPeriod(Long periodLength) {
        // Only taken when the tournament's active player id equals the container id; otherwise the
        // period fields stay unchanged.
        if (getTournament().getActivePlayerId() == getTable().getContainerId()) {
            this.periodLength = periodLength;
            this.periodEnd = getClock().currentMillis() + periodLength;
            ((ActionState) getState()).toAllIn(this);
        }
    }

    public void showOffer() {
        // Installs a fresh CallState, and setState sets the active flag from that state's
        // readiness.
        setState(new CallState());
    }

    void notifyNotEnoughFunds() {
        ((ActionState) getState()).toCallPending(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        getTable().removeListener(stateListener);
    }
}

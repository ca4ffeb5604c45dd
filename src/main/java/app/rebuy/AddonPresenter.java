/*
 * State provider for the add-on dialog, starting in a WaitState. Tournament events move its state:
 * an add-on start for the matching player finishes it, a rebuy success enters it, and an add-on
 * end, rebuy failure, add-on success or tournament finish resets it with begin. It also answers
 * the dialog's questions: add-on chips and fee from the add-on policy, whether the combined
 * add-on-and-rebuy option is allowed, and the rebuy timer's remaining time. The selected flag
 * mirrors the dialog's rebuy checkbox.
 */
package app.rebuy;

import app.base.VisibilityListener;
import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.i18n.Credits;
import app.state.BaseState;
import app.state.WaitState;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;

public class AddonPresenter extends AbstractBuyPresenter implements TournamentEventListener {
    private boolean addonSelected = false;

    /**
     * The owning dialog, ticked by refreshView; AddonDialogPresenter's tick requests the add-on
     * and unregisters.
     */
    protected Tickable listener3;

    public AddonPresenter(VisibilityListener panel, Tournament2 tournament, Tickable listener, TableContext context) {
        super(panel, tournament, context, new WaitState());
        this.context = context;
        this.listener3 = listener;
    }

    public void unregister() {
        ((BaseState) getState()).begin(this);
        // Besides resetting the state, marks the tournament as waiting for the add-on.
        getTournament().setAddonWaiting(true);
    }

    public void cancel() {
        ((BaseState) getState()).begin(this);
    }

    /**
     * The add-on chip count is read from the add-on policy's period-time field.
     */
    public long getAddonChips() {
        return getAddonPolicy().getPeriodTime();
    }

    /**
     * The fee is the policy's start-type amount, which CostCalculator also adds into the add-on
     * cost.
     */
    public Credits getAddonFee() {
        return getAddonPolicy().getStartType();
    }

    /**
     * Only a real change calls onActivate, so repeated checkbox events with the same value trigger
     * no refresh.
     */
    public void setSelected(final boolean selected) {
        if (addonSelected != selected) {
            this.addonSelected = selected;
            onActivate();
        }
    }

    AddonInfo getAddonPolicy() {
        return getTournament().getAddonPolicy();
    }

    /**
     * A value of -1 means unlimited; otherwise rebuys left must exceed add-ons taken, e.g. 2 left
     * and 2 taken gives false.
     */
    public boolean hasEnoughChips() {
        final int rebuysLeft = getRebuyPolicy().getRebuysLeft();
        if (rebuysLeft == -1) {
            return true;
        }
        return rebuysLeft > getTournament().getAddonsTaken();
    }

    public long getAddonTimeRemaining() {
        return getTournament().getRebuyTimer().getRemaining();
    }

    public boolean isSelected() {
        return addonSelected;
    }

    /**
     * All four must hold: a non-empty rebuy policy, an active period, rebuys remaining and
     * eligibility.
     */
    public boolean isAddonAllowed() {
        return !getRebuyPolicy().equals(RebuyInfo.EMPTY) && getRebuyPolicy().isPeriodActive() && hasEnoughChips() && isEligible();
    }

    /**
     * Ineligible only when rebuys are not allowed and the seat's currency amount exceeds the
     * policy's time limit, e.g. 1500 against a limit of 1000 blocks it, while 1000 does not.
     */
    private boolean isEligible() {
        if (!getRebuyPolicy().isRebuyAllowed() && getTournament().getCurrentTableSeat().getCurrency().getAmount() > getRebuyPolicy().getTimeLimit()) {
            return false;
        }
        return true;
    }

    public void refreshView() {
        listener3.tick();
    }

    @Override
	public void onEvent(final TournamentEvent event) {
        if (event.getType() == TournamentEventType.ADDON_STARTED) {
            onAddonStarted();
        } else if (event.getType() == TournamentEventType.ADDON_ENDED) {
            onAddonEnded();
        } else if (event.getType() == TournamentEventType.REBUY_FAILED) {
            onAddonEnded();
        } else if (event.getType() == TournamentEventType.REBUY_SUCCEEDED) {
            onRebuyOk();
        } else if (event.getType() == TournamentEventType.ADDON_SUCCESS) {
            onAddonEnded();
        } else if (event.getType() == TournamentEventType.ADDON_FAIL_NOT_ENOUGH_FUNDS) {
            failNotEnoughFunds();
        } else if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
            onAddonEnded();
        }
    }

    void onAddonStarted() {
        // Only the player matching the container id is shown the add-on.
        if (getTournament().getActivePlayerId() == getTable().getContainerId()) {
            notifyAddonSelected();
        }
    }

    void onAddonEnded() {
        ((BaseState) getState()).begin(this);
    }

    void onRebuyOk() {
        ((BaseState) getState()).enter(this);
    }

    public void notifyAddonSelected() {
        ((BaseState) getState()).finish(this);
    }

    /**
     * Marks the provider pending so the dialog shows the funds error and disables its request,
     * then reuses the add-on-started transition.
     */
    public void failNotEnoughFunds() {
        setPending(true);
        notifyAddonSelected();
    }
}

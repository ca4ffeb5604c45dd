/*
 * Shared null-object Player with id -1, an empty nickname and no crash reporter. It overrides the
 * listener, card, status, nickname, bet, stack, hand and seat mutators, plus both notification
 * methods, as no-ops, so those calls leave its state unchanged. Inherited setters that are not
 * overridden still store values on the shared instance: setLowCards, setHandEvalLow, the percent
 * setters, setSeatIndex, setActivity and setTableNumber. Their events go nowhere, because
 * fireChange and notifySeatEvent do nothing here.
 */
package app.client2;

import app.activity.ActivityType;
import app.card.CardList;
import app.card.HandDescription;
import app.events5.EvaluationType;
import app.events5.EvaluationTypeListener;
import app.events5.SeatEventType;
import app.i18n.Credits;

/**
 * Singleton that stands in for a missing player. Its state cannot be
 * changed, so callers need not check for a player object.
 */
public class NullPlayer extends Player {

    /**
     * Created eagerly. The constructor is private, so this is the only instance.
     */
    public static final NullPlayer INSTANCE = new NullPlayer();

    //-------- Ctr Modifiers ----------------------------------------------------------------

    private NullPlayer() {
        // The null reporter is never reached: subtractFromStack and fireChange, the two inherited
        // paths that report errors, are overridden.
        super(-1L, "", null);
    }


    //------- Listener Operations Methods --------------------------------------------------------------------

    @Override
    public void addListener(EvaluationTypeListener listener) {
    }

    /**
     * Since addListener ignores its argument, no listener is ever stored, so there is nothing to
     * remove.
     */
    @Override
    public void removeListener(EvaluationTypeListener listener) {
    }

    //-------- Cards Modifiers  -----------------------------------------------------------------------

    @Override
    public void setCards(CardList cards) {
    }

    //-------- Away Status Modifiers ----------------------------------------------------------------

    @Override
    public void setAway(boolean away) {
    }

    //-------- Sitting-Out Status Modifiers ----------------------------------------------------------------

    @Override
    public void setSittingOut(boolean sittingOut) {
    }

    //-------- Nickname Modifiers ----------------------------------------------------------------

    @Override
    public void setNickname(String nickname) {
    }

    //-------- Bet Modifiers ----------------------------------------------------------------

    @Override
    public void setBet(Credits amount) {
    }


    /**
     * The bet stays at the Credits.ZERO set by the Player constructor. Inherited returnBetToStack
     * therefore changes nothing either.
     */
    @Override
    public void addToBet(Credits amount) {
    }

    @Override
    public void subtractFromBet(Credits amount) {
    }

    //-------- Stack Modifiers ----------------------------------------------------------------

    @Override
    public void setStack(Credits amount) {
    }

    /**
     * The stack stays at Credits.ZERO, and the inherited stack events and EdtGuard checks in
     * setStack are never run.
     */
    @Override
    public void addToStack(Credits amount) {
    }

    /**
     * Overriding this also skips the inherited negative-stack report, which would otherwise call
     * the null reporter.
     */
    @Override
    public void subtractFromStack(Credits amount) {
    }

    //-------- Cleanup ----------------------------------------------------------------

    @Override
    public void reset() {
    }

    //-------- High Cards Modifiers ----------------------------------------------------------------

    @Override
    public void setHighCards(CardList cards) {
    }

    //---------- Hand Evaluation Modifiers -----------------------------------------------------

    @Override
    public void setHandEvalHigh(HandDescription description) {
    }

    //------ Hand Cleanup ----------------------------------------------------------------

    @Override
    public void clearHand() {
    }
    //--------- Player Table Activity Modifiers -----------------------------------------------------------------------

    @Override
    public void setActivityDecisionTime(Deadline deadline) {
    }

    //---- Seat Association Modifiers -----------------------------------------------------------------

    @Override
    public void setSeat(Seat seat) {
    }

    //---------------------- Notifications ----------------------------------------------------------------

    @Override
    public void fireChange(EvaluationType type) {
    }

    /**
     * A no-op, so inherited setActivity updates its field without firing anything on
     * Seat.UNDEFINED.
     */
    @Override
    protected void notifySeatEvent(SeatEventType event) {
    }
}

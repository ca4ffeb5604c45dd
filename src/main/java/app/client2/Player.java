/*
 * Client model of one player: id, nickname, hole cards, stack, bet, high and low hand data, odds
 * percentages, seat, activity and table number. Changes go out on two channels. fireChange tells
 * registered EvaluationTypeListeners about stack, hand evaluation and table number changes.
 * notifySeatEvent passes away, sitting-out, nickname, stack, activity and decision-time changes to
 * the seat. Stack reads and writes go through EdtGuard.checkEdt. Two players are equal when their
 * ids match.
 */
package app.client2;

import app.activity.ActivityType;
import app.card.CardList;
import app.card.HandDescription;
import crash.report.CrashReporter;
import app.events5.EvaluationType;
import app.events5.EvaluationTypeEvent;
import app.events5.EvaluationTypeListener;
import app.events5.NoDuplicateEventListenerList;
import app.events5.SeatEventType;
import app.log.Logger2;
import app.i18n.Credits;

import javax.swing.event.EventListenerList;

public class Player {


    /**
     * Created lazily, as a NoDuplicateEventListenerList, by the first call to addListener,
     * removeListener or fireChange.
     */
    private EventListenerList listenerSupport;

    private final long playerId;

    private String nickname;

    /**
     * Never null. setCards and getCards copy, so outside code cannot change it in place.
     */
    private CardList cards;

    /**
     * Stays 0 until setSeatIndex is called. It is independent of the seat field.
     */
    private int seatIndex;

    /**
     * Both start at Credits.ZERO. The stack changes only through setStack, which fires events; bet
     * changes fire none.
     */
    private Credits stack;
    private Credits bet;

    /**
     * Null until set and after clearHand. getHighCards and getLowCards turn null into an empty
     * list.
     */
    private CardList highCards;

    private CardList lowCards;

    /**
     * Keeps the player's hand evaluation in high poker.
     */
    private HandDescription handEvalHigh;

    /**
     * Keeps the player's hand evaluation in low poker.
     */
    private HandDescription handEvalLow;

    private boolean away = false;

    private boolean sittingOut = false;

    /**
     * The three percentages use -1 for "not known". The constructor and reset set them to -1.
     */
    private int tiePercent;

    private int winPercent;

    private int sharePercent;

    /**
     * -1 means not at a table. isAtTable treats any value of 0 or more as seated.
     */
    private int tableNumber = -1;

    /**
     * Starts as Seat.UNDEFINED. notifySeatEvent calls fireEvent on it without a null check, so it
     * must not be set to null.
     */
    protected Seat seat;

    private ActivityType activity;

    private Deadline activityDecisionTime;

    /**
     * Used only to report a stack going below zero and exceptions thrown by listeners.
     */
    private CrashReporter errorReporter;

    /**
     * Fields are set directly here, so building a player fires no events.
     */
    public Player(long playerId, String nickname, CrashReporter errorReporter) {
        this.playerId = playerId;
        this.nickname = nickname;
        this.errorReporter = errorReporter;
        bet = Credits.ZERO;
        stack = Credits.ZERO;

        handEvalHigh = HandDescription.NULL_DESCRIPTION;
        handEvalLow = HandDescription.NULL_DESCRIPTION;
        seat = Seat.UNDEFINED;
        activity = ActivityType.NULL_ACTIVITY;
        activityDecisionTime = Deadline.NEVER;
        cards = new CardList();
        resetPercents();
    }

    public long getId() {
        return playerId;
    }

    //-------- Cards Modifiers  -----------------------------------------------------------------------

    public void setCards(CardList cards) {
        // Copied in, and getCards copies out, so callers never share this list.
        this.cards = new CardList(cards);
    }

    //-------- Away Status Modifiers ----------------------------------------------------------------

    public boolean isAway() {
        return away;
    }

    /**
     * Fires the seat event on every call, even when the value is unchanged, unlike setSittingOut.
     */
    public void setAway(boolean away) {
        this.away = away;
        notifySeatEvent(SeatEventType.SEAT_PLAYER_AWAY);
    }

    //-------- Sitting-Out Status Modifiers ----------------------------------------------------------------

    public void setSittingOut(boolean sittingOut) {
        // Fires only on a real change, so setting the same value twice sends one event.
        if (sittingOut != this.sittingOut) {
            this.sittingOut = sittingOut;
            notifySeatEvent(SeatEventType.SEAT_PLAYER_SITTING_OUT);
        }
    }

    public boolean isSittingOut() {
        return sittingOut;
    }

    //-------- Nickname Modifiers ----------------------------------------------------------------

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifySeatEvent(SeatEventType.SEAT_PLAYER_NICKNAME);
    }

    public String getNickname() {
        return nickname;
    }

    //-------- Cards ----------------------------------------------------------------

    public CardList getCards() {
        return new CardList(cards);
    }

    //-------- Bet Modifiers ----------------------------------------------------------------

    public void returnBetToStack(Credits amount) {
        // Example: bet 10, stack 90, amount 4 gives bet 6 and stack 94. Only the stack part fires
        // events.
        subtractFromBet(amount);
        addToStack(amount);
    }


    /**
     * Replaces the bet with no event and no EDT check.
     */
    public void setBet(Credits bet) {
        this.bet = bet;
    }


    public void addToBet(Credits amount) {
        setBet(bet.add(amount));
    }

    public void subtractFromBet(Credits amount) {
        setBet(bet.subtract(amount));
    }

    public Credits getBet() {
        return bet;
    }

    //-------- Stack Modifiers ----------------------------------------------------------------

    public void setStack(Credits newStack) {
        // The equals check suppresses events when the value does not change. A change fires STACK
        // to listeners first, then the seat stack event.
        EdtGuard.checkEdt();
        if (!stack.equals(newStack)) {
            stack = newStack;
            fireChange(EvaluationType.STACK);
            notifySeatEvent(SeatEventType.SEAT_PLAYER_STACK);
        }
    }

    public void addToStack(Credits amount) {
        EdtGuard.checkEdt();
        setStack(stack.add(amount));
    }

    public void subtractFromStack(Credits amount) {
        EdtGuard.checkEdt();

        // An overdraw is only reported, with false as the last argument. The subtraction below
        // runs whatever the result. Example: stack 5 minus 8 is reported, then passed to setStack.
        if ((stack.getAmount() - amount.getAmount()) < 0) {
            errorReporter.reportException(
                    "For player " + nickname + ", (id=" + playerId + ") we tried to " +
                            "subtract " + amount.getAmount() + " from " + stack.getAmount(),
                    new IllegalArgumentException("Trying to subtract more money than the player has"),
                    false
            );
        }

        setStack(stack.subtract(amount));
    }

    public Credits getStack() {
        EdtGuard.checkEdt();
        return stack;
    }

    //-------- Reset ----------------------------------------------------------------

    public void reset() {
        // Clears the cards and percentages, then clearHand, which fires HAND_EVAL_HIGH and
        // HAND_EVAL_LO. The stack, bet and table number are left as they are.
        setCards(new CardList());
        resetPercents();
        clearHand();
    }

    private void resetPercents() {
        tiePercent = -1;
        winPercent = -1;
        sharePercent = -1;
    }

    //-------- High Cards Modifiers ----------------------------------------------------------------


    public void setHighCards(CardList cards) {
        // Stores the caller's list without copying, unlike setCards, and fires nothing.
        // getHighCards copies on the way out.
        highCards = cards;
    }

    //-------- Low Cards Modifiers ----------------------------------------------------------------


    public void setLowCards(CardList cards) {
        lowCards = cards;
    }

    //---------- Hand Evaluation Modifiers -----------------------------------------------------

    public void setHandEvalHigh(HandDescription description) {
        handEvalHigh = description;
        fireChange(EvaluationType.HAND_EVAL_HIGH);
    }


    public HandDescription getHandEvalHigh() {
        return handEvalHigh;
    }

    public void setHandEvalLow(HandDescription description) {
        handEvalLow = description;
        fireChange(EvaluationType.HAND_EVAL_LO);
    }


    public HandDescription getHandEvalLow() {
        return handEvalLow;
    }

    //-------- High and Low Cards Accessors ----------------------------------------------------------------

    public CardList getHighCards() {

        if (highCards == null) {
            return new CardList();
        } else {
            return new CardList(highCards);
        }
    }

    public CardList getLowCards() {

        if (lowCards == null) {
            return new CardList();
        } else {
            return new CardList(lowCards);
        }
    }

    //------ Hand Cleanup ----------------------------------------------------------------

    public void clearHand() {
        highCards = null;
        lowCards = null;

        // Both events fire on every call, even when the hand was already empty.
        setHandEvalHigh(HandDescription.NULL_DESCRIPTION);
        setHandEvalLow(HandDescription.NULL_DESCRIPTION);
    }

    //-------- Tie Percent Modifiers ----------------------------------------------------------------

    public void setTiePercent(int percent) {
        tiePercent = percent;
    }


    public int getTiePercent() {
        return tiePercent;
    }

    //-------- Win Percent Modifiers ----------------------------------------------------------------

    public void setWinPercent(int percent) {
        winPercent = percent;
    }


    public int getWinPercent() {
        return winPercent;
    }

    //---------- Share Percent Modifiers ------------------------------------------------------------------------------

    public void setSharePercent(int percent) {
        sharePercent = percent;
    }

    public int getSharePercent() {
        return sharePercent;
    }



    //---- Seat Association Public Accessors -----------------------------------------------------------------

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int index) {
        seatIndex = index;
    }

    //---- Seat Association Modifiers -----------------------------------------------------------------

    public void setSeat(Seat seat) {
        this.seat = seat;
    }


    public Seat getSeat() {
        return seat;
    }

    //--------- Player Table Activity Modifiers -----------------------------------------------------------------------

    public ActivityType getActivity() {
        return activity;
    }

    public void setActivity(ActivityType activity) {
        this.activity = activity;
        setActivityDecisionTime(Deadline.NEVER);
        notifySeatEvent(SeatEventType.SEAT_PLAYER_ACTIVITY);
    }

    public void setActivityDecisionTime(Deadline deadline) {
        activityDecisionTime = deadline;
        notifySeatEvent(SeatEventType.SEAT_PLAYER_ACTIVITY_DECISION_TIME);
    }

    public Deadline getActivityDecisionTime() {
        return activityDecisionTime;
    }

    //------- Listener Operations Methods --------------------------------------------------------------------

    public void addListener(EvaluationTypeListener listener) {
        if (listenerSupport == null) {
            listenerSupport = new NoDuplicateEventListenerList();
        }

        listenerSupport.add(EvaluationTypeListener.class, listener);
    }

    public void removeListener(EvaluationTypeListener listener) {
        // Creates the list if needed so the remove call has a target. Removing from an empty list
        // changes nothing.
        if (listenerSupport == null) {
            listenerSupport = new NoDuplicateEventListenerList();
        }

        listenerSupport.remove(EvaluationTypeListener.class, listener);
    }

    public void fireChange(EvaluationType type) {

        if (listenerSupport == null) {
            listenerSupport = new NoDuplicateEventListenerList();
        }

        Object[] listeners = listenerSupport.getListenerList();

        // EventListenerList stores class and listener in pairs, so the loop steps by 2 from the
        // end, and the most recently added listener is told first. Each listener gets its own
        // event object. An exception from one listener is logged and reported, and the loop
        // continues with the rest.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            try {
                if (listeners[i] == EvaluationTypeListener.class) {
                    ((EvaluationTypeListener) listeners[i + 1]).onEvent(new EvaluationTypeEvent(type));
                }
            } catch (Exception e) {

                Logger2.getInstance().exception(e);
                errorReporter.reportException("Player listener exception", e, false);
            }
        }
    }

    protected void notifySeatEvent(SeatEventType event) {
        seat.fireEvent(event);
    }

    @Override
    public boolean equals(Object o1) {
        if (!(o1 instanceof Player)) {
            return false;
        }

        // Compares ids only. The nickname, cards and stack are ignored.
        return ((Player) o1).playerId == playerId;
    }

    @Override
    public int hashCode() {
        // Truncates the long id to an int. Ids that share their low 32 bits hash alike but are
        // still unequal under equals.
        return (int) playerId;
    }

    /**
     * Based on the card list, not on the stack.
     */
    public boolean hasCards() {
        // True when any card is held, even with an empty stack.
        return !cards.isEmpty();
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int number) {
        // Fires TABLE_NUMBER only when the number actually changes.
        if (tableNumber != number) {
            tableNumber = number;
            fireChange(EvaluationType.TABLE_NUMBER);
        }
    }

    public boolean isAtTable() {
        return tableNumber >= 0;
    }

    /**
     * Clears cards, percentages and the hand, then sets the bet to zero through the current bet's
     * factory. clearHand is then called again and fires both evaluation events a second time.
     * Last, the table number becomes -1, which fires TABLE_NUMBER if the player was seated. The
     * stack is left unchanged.
     */
    public void leaveTable() {
        reset();
        setBet(bet.createFactory().create(0L));
        clearHand();
        setTableNumber(-1);
    }

    public Credits getMinWithStack(Credits amount) {
        // Passes the current stack and the given amount to Credits.min. Unlike getStack, it makes
        // no EdtGuard check.
        return Credits.min(stack, amount);
    }
}

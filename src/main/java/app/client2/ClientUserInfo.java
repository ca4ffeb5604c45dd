package app.client2;

import app.i18n.Credits;
import app.limit.LimitPeriod;
import app.log.Logger2;
import app.lobby3.TourTicket;
import app.payment2.FallbackReply;
import app.payment2.TimedValue;
import crash.report.CrashReporter;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.NoDuplicateEventListenerList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.event.EventListenerList;
import time.Clock;

/**
 * The ClientUserInfo class is responsible for registering and describing the client user
 */
public class ClientUserInfo {

    /**
     * The player id of the player
     */
    private int playerId;

    /**
     * The nick name of the player
     */
    private String nickName;

    /**
     * The total cash of the player
     */
    private Credits cashBalance;

    /**
     * The total ticket credits of the player
     */
    private Credits ticketBalance;

    /**
     * Set from the clock on each update; 0 means that balance has never been set.
     */
    private long cashBalanceTime = 0;
    private long ticketBalanceTime = 0;

    /**
     * The tournament tickets
     */
    private List tournamentTickets;

    /**
     * The listeners for the ClientUserInfo
     */
    private EventListenerList listeners = new NoDuplicateEventListenerList();

    /**
     * The clock
     */
    private Clock clock;

    /**
     * The error reporter
     */
    private CrashReporter errorReporter;

    /**
     * Flag indacting if the player has session limited.
     */
    private boolean sessionLimited = false;

    /**
     * Flag indacting if the player has reached session limit.
     */
    private boolean sessionLimitReached = false;

    /**
     * The session time limit.
     */
    private long sessionTimeLimit;

    /**
     * The time used since session started
     */
    private long sessionTimeUsed;

    /**
     * Flag indacting if the player should leave all games on completing current hand.
     */
    private boolean leaveAfterHand = false;

    /**
     * Flag indacting if the player has reached the periodic limit.
     */
    private boolean periodicLimitReached = false;

    /**
     * The period indacting which periode the limit was reached for.
     */
    private LimitPeriod periodicLimitPeriod = LimitPeriod.YEARLY;

    /** The buy in cache. */
    private BuyInCache limits = new BuyInCache();

    /**
     * Constructor
     *
     * @param errorReporter the error reporter
     * @param clock the clock used to time stamp balances
     */
    public ClientUserInfo(CrashReporter errorReporter, Clock clock) {
        this.setClock(clock);
        this.errorReporter = errorReporter;

        // Starts empty, so hasTournamentTicket returns false until tickets are set.
        tournamentTickets = new ArrayList();
    }

    /**
     * @param clock set the clock
     */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * @return the player id
     */
    public int getPlayerId() {
        return playerId;
    }

    /**
     * @param playerId set the player id
     */
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * @return the nick name
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @param nickName set the nick name
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        // Fires NICK_NAME on every call, even when the name is unchanged.
        fireEvent(AccountEventType.NICK_NAME);
    }

    /**
     * Update balance.
     *
     * @param credits the credits
     */
    public void updateBalance(Credits credits) {
        // Real money updates the cash balance and play money the ticket balance; credits of
        // neither type are ignored and fire no event.
        if (credits.isRealMoneyType()) {
            updateBalances(null, credits);
        } else if (credits.isPlayMoneyType()) {
            updateBalances(credits, null);
        }
    }

    /**
     * Updates the ticket credits and cash balance.
     *
     * @param ticketCredits the ticket credits or null
     * @param cashBalance   the cash balance or null
     */
    public void updateBalances(Credits ticketCredits, Credits cashBalance) {
        // A null argument leaves that balance and its timestamp untouched, and the event below
        // still fires even when both are null.
        if (ticketCredits != null) {
            ticketBalance = ticketCredits;
            ticketBalanceTime = clock.currentMillis();
        }

        if (cashBalance != null) {
            this.cashBalance = cashBalance;
            cashBalanceTime = clock.currentMillis();
        }

        fireEvent(AccountEventType.ACCOUNT_BALANCE);
    }

    /**
     * @return the cash balance
     */
    public Credits getCashBalance() {
        return cashBalance;
    }

    /**
     * @return the ticket credits
     */
    public Credits getTicketBalance() {
        return ticketBalance;
    }

    /** @return true if the cash balance is valid at the supplied time.*/
    public boolean isCashBalanceValidAt(long requiredTimestamp) {
        // Valid only once a balance has arrived and the required time is not after its timestamp.
        // For example, after an update at 1000, 900 and 1000 pass but 1001 fails.
        return cashBalanceTime > 0 && requiredTimestamp <= cashBalanceTime;
    }

    /** @return true if the ticket balance is valid at the supplied time.*/
    public boolean isTicketBalanceValidAt(long requiredTimestamp) {
        // Same rule as the cash check, applied to the ticket timestamp.
        return ticketBalanceTime > 0 && requiredTimestamp <= ticketBalanceTime;
    }

    /**
     * Adds the listener.
     *
     * @param listener the listener
     */
    public void addListener(AccountEventListener listener) {
        listeners.add(AccountEventListener.class, listener);
    }

    /**
     * Removes the listener.
     *
     * @param listener the listener
     */
    public void removeListener(AccountEventListener listener) {
        listeners.remove(AccountEventListener.class, listener);
    }

    /**
     * Fire event.
     *
     * @param eventType       the event type
     * @param eventProperties the event properties
     */
    public void fireEvent(AccountEventType eventType, Object... eventProperties) {
        // Walks the (class, listener) pairs from the end, so the newest listener hears first. Only
        // the first event property is passed on, and it is null when none is given. A failing
        // listener is logged and reported, and the rest still run.
        Object[] listeners = this.listeners.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            try {
                if (listeners[i] == AccountEventListener.class) {
                    Object o = null;
                    if (eventProperties.length > 0)
                        o = eventProperties[0];

                    ((AccountEventListener) listeners[i + 1]).onEvent(new AccountEvent(eventType, o));
                }
            } catch (Exception e) {
                Logger2.getInstance().exception(e);
                errorReporter.reportException("ClientUserInfo Listener exception", e, false);
            }
        }
    }

    /**
     * The event carries the reply's timestamp only when its value is a TimedValue; otherwise the
     * property is null.
     */
    public void onBalanceRequestFailed(final FallbackReply reply) {
        Long timestamp = null;
        if (reply.getValue() != null && reply.getValue() instanceof TimedValue) {
            timestamp = ((TimedValue) reply.getValue()).getTimestamp();
        }

        fireEvent(AccountEventType.ACCOUNT_BALANCE_REQUEST_FAILED, timestamp);
    }

    /** @return true if this is the same player.*/
    public boolean isSamePlayer(Player otherPlayer) {
        // Compares by id only; otherPlayer must not be null.
        return otherPlayer.getId() == playerId;
    }

    /**
     * @return the tournament tickets
     */
    public List getTournamentTickets() {
        // Returns the held list itself, not a copy.
        return tournamentTickets;
    }

    /**
     * @param tickets the tournament tickets
     */
    public void setTournamentTickets(List tickets) {
        // The assert only runs when assertions are enabled at startup.
        assert tickets != null;

        tournamentTickets = tickets;
        fireEvent(AccountEventType.TOURNAMENT_TICKETS_CHANGED);
    }

    /**
     * @param gameBuyIn the buy in of the game the ticket is valid for
     * @return true if there is a ticket in wallet with matching buy in
     */
    public boolean hasTournamentTicket(int gameBuyIn) {
        // A ticket matches when its quantity equals the buy-in. Every element must be a TourTicket
        // or the cast throws.
        boolean result = false;
        for (Iterator i = tournamentTickets.iterator(); i.hasNext(); ) {
            final TourTicket ticket = (TourTicket) i.next();
            if (ticket.getQuantity() == gameBuyIn) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Indicate that player has reached their session limits.
     */
    public void markSessionLimitReached() {
        // Each call adds the whole current limit to the used time. For example, with a limit of
        // 3600000 ms, two calls give 7200000.
        sessionLimitReached = true;
        sessionTimeUsed += sessionTimeLimit;
        fireEvent(AccountEventType.SESSION_BASED_TIME_LIMIT_REACHED);
    }

    /** Set the session time limit.*/
    public void setSessionTimeLimit(long timeUsedInMillis) {
        // Only the limit is stored here; the used time changes only in markSessionLimitReached.
        sessionTimeLimit = timeUsedInMillis;
    }

    /**
     * Mark that the player has a session limit.
     *
     * @param sessionLimited true for a session based limition.
     */
    public void setSessionLimited(boolean sessionLimited) {
        this.sessionLimited = sessionLimited;
    }

    /** @return true if the user has a session limit.*/
    public boolean isSessionLimited() {
        return sessionLimited;
    }

    /** @return the session time limit.*/
    public long getSessionTimeLimit() {
        return sessionTimeLimit;
    }

    /** @return the session time used.*/
    public long getSessionTimeUsed() {
        return sessionTimeUsed;
    }

    /**
     * For self limit support
     */
    public void onPeriodicLimitReached(LimitPeriod period) {
        Logger2.getInstance().debug(this, "Periodic self limit timeout. Close all tables when this hand is done.");
        // Nothing in this class clears this flag again.
        periodicLimitReached = true;
        periodicLimitPeriod = period;
        fireEvent(AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED);
    }

    public boolean isPeriodicLimitReached() {
        return periodicLimitReached;
    }

    public LimitPeriod getPeriodicLimitPeriod() {
        return periodicLimitPeriod;
    }

    /** @param leaveAfterHand true if the player should leave all games after completing current hand.*/
    public void setLeaveAfterHand(boolean leaveAfterHand) {
        this.leaveAfterHand = leaveAfterHand;
    }

    /** @return true if the player should leave all games after completing current hand.*/
    public boolean isLeaveAfterHand() {
        return leaveAfterHand;
    }

    public BuyInCache getLimits() {
        return limits;
    }
}

/*
 * Turns table and tournament callbacks into audit records and delivers them to registered message
 * listeners. Most callbacks build a record with the shared clock, fill its fields and fire it at
 * once. A community-cards deal is instead scheduled on a one-shot Swing timer and kept in
 * pendingRecords until its DelayedMessageAction fires it. While such a grouped deal record is
 * pending, hand results, hand-by-hand play and valid showdowns are attached to it as children
 * instead of being fired, so they reach listeners when the deal does rather than before it.
 */
package poker.table;

import common.Assert;

import app.card.CardList;
import app.card.HandDescription;
import app.betting.BettingAction;
import app.audit.AuditEventBuilder;
import app.audit.AuditRecord;
import app.audit.AuditType;
import app.audit.FieldKey;
import app.audit.GroupedAuditRecord;
import app.audit.TimedAuditRecord;
import app.client2.AbstractTableContext;
import app.client2.BuyInOptions;
import app.client2.ClientUserInfo;
import app.client2.Player;
import app.client2.Table;
import app.client2.Tournament;
import app.i18n.Credits;
import app.listener.NoOpListener;
import app.log.Logger2;
import app.result.ReserveResult;
import crash.report.CrashReporter;
import app.events5.MessageEvent;
import app.events5.MessageListener;
import app.events5.NoDuplicateEventListenerList;
import time.Clock;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;
import javax.swing.event.EventListenerList;

public class TableMessenger extends NoOpListener {
    /**
     * Created on first use by add, remove or notify; like any EventListenerList it exposes
     * listeners as class-and-listener pairs.
     */
    private EventListenerList listeners;
    private final Table table;
    /**
     * Receives the listener exceptions caught in notifyListeners.
     */
    private final CrashReporter reporter;
    private final MessageProvider messages;
    private final AbstractTableContext context;
    /**
     * Passed to every AuditEventBuilder this class creates.
     */
    private final Clock clock;

    /**
     * Timed records waiting for their timers, oldest first; shared with DelayedMessageAction,
     * which removes a record when it fires. Created lazily by ensurePendingList.
     */
    List pendingRecords;
    private ClientUserInfo userInfo;

    /**
     * Context and table must be non-null; the reporter, messages, user info and clock are stored
     * unchecked.
     */
    public TableMessenger(AbstractTableContext context, Table table, CrashReporter reporter, MessageProvider messages, ClientUserInfo userInfo, Clock clock) {
        Assert.notNull(context);
        Assert.notNull(table);
        this.context = context;
        this.table = table;
        this.reporter = reporter;
        this.messages = messages;
        this.userInfo = userInfo;
        this.clock = clock;
    }

    /**
     * Registers l for MessageListener events; notifyListeners calls the latest registered listener
     * first.
     */
    public void addListener(MessageListener l) {
        if(listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        listeners.add(MessageListener.class, l);
    }

    /**
     * Creating the list first makes a removal before any add simply find nothing.
     */
    public void removeListener(MessageListener l) {
        if(listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        listeners.remove(MessageListener.class, l);
    }

    @Override
    public void onMessage(String card) {
        // Fires STARTING_HAND with the given string as HAND_ID, then SHUFFLING_CARDS, so listeners
        // see the new hand before the shuffle line.
        AuditEventBuilder record = new AuditEventBuilder(AuditType.STARTING_HAND, this.clock);
        record.putField(FieldKey.HAND_ID, card);
        fire(record.snapshot());
        record = new AuditEventBuilder(AuditType.SHUFFLING_CARDS, this.clock);
        fire(record.snapshot());
    }

    /**
     * Pocket cards are fired immediately, unlike community cards, which wait on a timer.
     */
    @Override
    public void onStateChanged(CardList oldCardList, boolean index, int type2) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.DEALT_POCKET_CARDS, clock);
        r.putField(FieldKey.POCKET_CARDS, oldCardList);
        r.putField(FieldKey.POCKET_CARDS_FLAG, index);
        r.putField(FieldKey.POCKET_CARDS_NUMBER, type2);
        fire(r.snapshot());
    }

    @Override
    public void onItemSelected(CardList cards) {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.DEALT_COMMUNITY_CARDS, clock);
        record.putField(FieldKey.COMMUNITY_CARDS, cards);
        // Not fired at once: build(800L) makes a timed record whose getTimestamp value becomes the
        // timer delay in schedule.
        schedule(record.build(800L));
    }

    @Override
    public void onPairChanged(Credits oldLevel, Credits newLevel) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.TOUR_LEVEL_UP, clock);
        r.putField(FieldKey.OLD_LEVEL, oldLevel);
        r.putField(FieldKey.NEW_LEVEL, newLevel);
        fire(r.snapshot());
    }

    @Override
    public void onRemoved(Player p, Credits amount) {
        // Stores the player's nickname, not the Player object, as every record here that takes a
        // Player does.
        AuditEventBuilder authKey = new AuditEventBuilder(AuditType.UNCALLED_BET, clock);
        authKey.putField(FieldKey.PLAYER_NAME, p.getNickname());
        authKey.putField(FieldKey.UNCALLED_AMOUNT, amount);
        fire(authKey.snapshot());
    }

    /**
     * Hand result records are routed: while a community-card deal is pending they become that
     * deal's children, otherwise they fire now.
     */
    @Override
    public void onDetailed(String nickname, Credits amount, int originalBet, boolean split, boolean highLimit, HandDescription lowHand, HandDescription highHand) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.HAND_RESULT, clock);
        r.putField(FieldKey.PLAYER_NAME, nickname);
        r.putField(FieldKey.WIN_AMOUNT, amount);
        r.putField(FieldKey.ORIGINAL_BET, originalBet);
        r.putField(FieldKey.RESULT_HIGH_LIMIT, highLimit);
        r.putField(FieldKey.RESULT_SPLIT, split);
        r.putField(FieldKey.GAME_STATE, context.getGameState());
        // A low pot's result records the low hand description; a high pot's the high one.
        if (!highLimit) {
            r.putField(FieldKey.HAND_DESCRIPTION, lowHand);
        } else {
            r.putField(FieldKey.HAND_DESCRIPTION, highHand);
        }
        routeRecord(r.snapshot());
    }

    @Override
    public void onNamed(String nickname, Credits amount) {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.PLAYER_DEAD_BLIND, clock);
        record.putField(FieldKey.PLAYER_NAME, nickname);
        record.putField(FieldKey.BLIND_AMOUNT, amount);
        fire(record.snapshot());
    }

    @Override
    public void onBlindsPosted(Player player, Credits amount, boolean index, boolean smallBlind) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.PLAYER_BLINDS, clock);
        r.putField(FieldKey.PLAYER_NAME, player.getNickname());
        r.putField(FieldKey.BLIND_AMOUNT, amount);
        // The all-in flag comes from the third argument and the small-blind flag from the fourth.
        r.putField(FieldKey.ALL_IN, index);
        r.putField(FieldKey.SMALL_BLIND, smallBlind);
        fire(r.snapshot());
    }

    @Override
    public void onPlayerAction(Player player, BettingAction job) {
        AuditEventBuilder authKey = new AuditEventBuilder(AuditType.PLAYER_ACTION, clock);
        authKey.putField(FieldKey.PLAYER_NAME, player.getNickname());
        authKey.putField(FieldKey.ACTION, job);
        fire(authKey.snapshot());
    }

    /**
     * Showdown for one player: a high-cards record always, and a low-cards record only when the
     * low card list is non-empty.
     */
    @Override
    public void onFullUpdate(String card, CardList point, CardList minValue, CardList cardList, CardList cards, HandDescription maxValue, HandDescription deficit) {
        // Hand-size validity from the game state; with no game state it stays false, so both
        // records are fired directly.
        boolean set = false;
        if (context.getGameState() != null) {
            set = context.getGameState().isValidHandSize(point.size(), minValue.size());
        }
        AuditRecord high = buildShowdownRecord(card, point, minValue, cardList, maxValue, true, set);
        GroupedAuditRecord by = pendingCommunityGroup();
        // A record joins the pending deal only when the hand size is valid and a grouped deal is
        // waiting; if either is missing it fires now.
        if (set && by != null) {
            by.addChild(high);
        } else {
            fire(high);
        }
        if (!cards.isEmpty()) {
            AuditRecord low = buildShowdownRecord(card, point, minValue, cards, deficit, false, set);
            if (set && by != null) {
                by.addChild(low);
            } else {
                fire(low);
            }
        }
    }

    /**
     * Builds one showdown record; high selects the high or low record type and the HIGH_CARDS
     * field, and split is stored as SHOWDOWN_SPLIT.
     */
    private AuditRecord buildShowdownRecord(String card, CardList player, CardList table, CardList showdown, HandDescription showdownDescription, boolean high, boolean split) {
        AuditType playerBigBlind;
        if (high) {
            playerBigBlind = AuditType.PLAYER_SHOWS_HIGH_CARDS_AT_END_OF_ROUND;
        } else {
            playerBigBlind = AuditType.PLAYER_SHOWS_LOW_CARDS_AT_END_OF_ROUND;
        }
        AuditEventBuilder r = new AuditEventBuilder(playerBigBlind, clock);
        r.putField(FieldKey.PLAYER_NAME, card);
        r.putField(FieldKey.POCKET_CARDS, player);
        r.putField(FieldKey.COMMUNITY_CARDS, table);
        r.putField(FieldKey.SHOWN_CARDS, showdown);
        r.putField(FieldKey.HAND_DESCRIPTION, showdownDescription);
        r.putField(FieldKey.SHOWDOWN_SPLIT, split);
        r.putField(FieldKey.GAME_STATE, context.getGameState());
        r.putField(FieldKey.HIGH_CARDS, high);
        return r.snapshot();
    }

    @Override
    public void onPlayerMucked(Player p) {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.PLAYER_MUCKS, clock);
        record.putField(FieldKey.PLAYER_NAME, p.getNickname());
        fire(record.snapshot());
    }

    @Override
    public void onNameRemoved(String nickName) {
        // Moved-to and moves-from records carry only the name; the direction lies in the record
        // type.
        AuditEventBuilder r = new AuditEventBuilder(AuditType.PLAYER_MOVED_TO_TABLE, clock);
        r.putField(FieldKey.PLAYER_NAME, nickName);
        fire(r.snapshot());
    }

    @Override
    public void onTextChanged(String nickname) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.PLAYER_MOVES_FROM_TABLE, clock);
        r.putField(FieldKey.PLAYER_NAME, nickname);
        fire(r.snapshot());
    }

    @Override
    public void onItemChanged(Player player, Credits newAmount) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.PLAYER_ANTE, clock);
        r.putField(FieldKey.PLAYER_NAME, player.getNickname());
        r.putField(FieldKey.ANTE_AMOUNT, newAmount);
        fire(r.snapshot());
    }

    @Override
    public void onBringInPosted(Player player, Credits amount, boolean index, boolean bb) {
        AuditEventBuilder authKey = new AuditEventBuilder(AuditType.PLAYER_BRING_IN, clock);
        authKey.putField(FieldKey.PLAYER_NAME, player.getNickname());
        authKey.putField(FieldKey.BRING_IN_AMOUNT, amount);
        // Unlike blinds, the third argument becomes BRING_IN_FLAG and the fourth ALL_IN.
        authKey.putField(FieldKey.BRING_IN_FLAG, index);
        authKey.putField(FieldKey.ALL_IN, bb);
        fire(authKey.snapshot());
    }

    @Override
    public void onHeaderChanged(Tournament tournament, boolean value, BuyInOptions newValue) {
        // Elimination is recorded only when value is true or the buy-in options have restrictions;
        // otherwise nothing is fired.
        if (value || newValue.hasRestrictions()) {
            AuditEventBuilder record = new AuditEventBuilder(AuditType.TOUR_PLAYER_ELIMINATED, clock);
            record.putField(FieldKey.PLAYER_NAME, tournament.getNickname());
            record.putField(FieldKey.RANK, tournament.getRank());
            record.putField(FieldKey.BUY_IN_OPTIONS, newValue);
            fire(record.snapshot());
        }
    }

    @Override
    public void onRangeChanged(int oldBalance, int stackBuyIn) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.CLIENT_CHANGE_TABLE, clock);
        r.putField(FieldKey.FROM_TABLE, oldBalance);
        r.putField(FieldKey.TO_TABLE, stackBuyIn);
        fire(r.snapshot());
    }

    @Override
    public void onFinish() {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.TOUR_BREAK_END, clock);
        fire(r.snapshot());
    }

    @Override
    public void onTimeChanged(long remaining) {
        // Break start carries the remaining time as a long; break end in onFinish carries no
        // fields.
        AuditEventBuilder record = new AuditEventBuilder(AuditType.TOUR_BREAK_START, clock);
        record.putField(FieldKey.BREAK_TIME, remaining);
        fire(record.snapshot());
    }

    @Override
    public void onPause() {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.TOUR_FINISHED, clock);
        fire(r.snapshot());
    }

    @Override
    public void onNamedRemoved(String player, Credits amount) {
        // A rebuy is recorded only for a name found among the table's active seats.
        if (containsPlayer(player, table.getActiveSeats())) {
            AuditEventBuilder record = new AuditEventBuilder(AuditType.REBUY_PERFORMED, clock);
            record.putField(FieldKey.PLAYER_NAME, player);
            record.putField(FieldKey.REBUY_AMOUNT, amount);
            fire(record.snapshot());
        }
    }

    @Override
    public void onResume() {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.REBUY_PERIOD_ENDED, clock);
        fire(r.snapshot());
    }

    @Override
    public void onKeyChanged(String playerName) {
        // Same active-seat check as rebuys; an add-on by anyone else produces no record.
        if (containsPlayer(playerName, table.getActiveSeats())) {
            AuditEventBuilder record = new AuditEventBuilder(AuditType.ADDON_PERFORMED, clock);
            record.putField(FieldKey.PLAYER_NAME, playerName);
            fire(record.snapshot());
        }
    }

    @Override
    public void onStop() {
        // Add-on period and upcoming-break notices carry no fields beyond their type.
        AuditEventBuilder r = new AuditEventBuilder(AuditType.ADDON_PERIOD_STARTS, clock);
        fire(r.snapshot());
    }

    @Override
    public void onReset() {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.ADDON_PERIOD_ENDED, clock);
        fire(r.snapshot());
    }

    @Override
    public void onRefresh() {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.ADDON_PERIOD_IS_COMING_UP, clock);
        fire(record.snapshot());
    }

    @Override
    public void onInit() {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.BREAK_IS_COMING_UP, clock);
        fire(record.snapshot());
    }

    @Override
    public void onPathChanged(String playerName) {
        AuditEventBuilder record = new AuditEventBuilder(AuditType.PAUSES_FOR_REBUY, clock);
        record.putField(FieldKey.PLAYER_NAME, playerName);
        fire(record.snapshot());
    }

    @Override
    public void onItemIndexed(Player player, int value) {
        // Also reached from onItemRangeChanged, which passes the new cards' count.
        AuditEventBuilder r = new AuditEventBuilder(AuditType.PLAYER_CHANGED_CARDS, clock);
        r.putField(FieldKey.PLAYER_NAME, player.getNickname());
        r.putField(FieldKey.CHANGED_CARDS_COUNT, value);
        fire(r.snapshot());
    }

    @Override
    public void onItemRangeChanged(Player player, CardList oldCards, CardList newCards) {
        // Fires the changed-card count first, taken from the new cards' size, then the old cards
        // only when there were any.
        onItemIndexed(player, newCards.size());
        if (oldCards != null && !oldCards.isEmpty()) {
            AuditEventBuilder r = new AuditEventBuilder(AuditType.CLIENT_CHANGED_CARDS, clock);
            r.putField(FieldKey.OLD_CARDS, oldCards);
            fire(r.snapshot());
        }
    }

    @Override
    public void onNamedChanged(String playerName, Credits amount) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.RESERVED_CHIPS, clock);
        r.putField(FieldKey.PLAYER_NAME, playerName);
        r.putField(FieldKey.RESERVED_AMOUNT, amount);
        fire(r.snapshot());
    }

    @Override
    public void onCancel() {
        // Hand-by-hand start fires at once; the per-hand play notice in onBegin is routed instead.
        AuditEventBuilder record = new AuditEventBuilder(AuditType.HAND_BY_HAND_STARTED, clock);
        fire(record.snapshot());
    }

    @Override
    public void onBegin() {
        // Routed like hand results, so during a pending deal it is delivered along with the
        // community cards.
        AuditEventBuilder record = new AuditEventBuilder(AuditType.HAND_BY_HAND_PLAY, clock);
        routeRecord(record.snapshot());
    }

    @Override
    public void onStatus(String playerName) {
        // Sit-out, sit-in and leave lines are skipped for the local user; the join and extra-time
        // lines below have no such check.
        if (!isSelf(playerName)) {
            recordPlayerAction(playerName, translate(TranslationKey.GAME_PLAY_INFO_PLAYER_SITS_OUT).format());
        }
    }

    @Override
    public void onWarning(String playerName) {
        if (!isSelf(playerName)) {
            recordPlayerAction(playerName, translate(TranslationKey.GAME_PLAY_INFO_PLAYER_SITS_IN).format());
        }
    }

    @Override
    public void onError(String playerName) {
        if (!isSelf(playerName)) {
            recordPlayerAction(playerName, translate(TranslationKey.GAME_PLAY_INFO_PLAYER_LEAVES).format());
        }
    }

    /**
     * Exact, case-sensitive match against the local user's nickname.
     */
    private boolean isSelf(String player) {
        if (this.userInfo.getNickName().equals(player)) {
            return true;
        }
        return false;
    }

    @Override
    public void onInfo(String playerName) {
        // Joins and extra time are announced for every player, the local user included.
        recordPlayerAction(playerName, translate(TranslationKey.GAME_PLAY_INFO_PLAYER_JOINS).format());
    }

    @Override
    public void onDebug(String playerName) {
        recordPlayerAction(playerName, translate(TranslationKey.GAME_PLAY_INFO_PLAYER_GOT_EXTRA_TIME_TO_ACT).format());
    }

    @Override
    public void onDone() {
        // A generic client message carries only text, with no player name.
        recordGenericClientMessage(translate(TranslationKey.YOU_WILL_BE_SAT_OUT).format());
    }

	/*
     *  Convenience methods
	 *
	 */

    void recordGenericMessage(String playerName) {
        // Only the text goes into MESSAGE; recordGenericClientMessage differs only in record type.
        AuditEventBuilder r = new AuditEventBuilder(AuditType.GENERIC_MESSAGE, clock);
        r.putField(FieldKey.MESSAGE, playerName);
        fire(r.snapshot());
    }

    void recordGenericClientMessage(String playerName) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.GENERIC_CLIENT_MESSAGE, clock);
        r.putField(FieldKey.MESSAGE, playerName);
        fire(r.snapshot());
    }

    @Override
    public void onAction(ReserveResult event) {
        // Only a pending reserve success produces a line; every other result is ignored.
        if (event.equals(ReserveResult.SUCCESS_PENDING)) {
            recordGenericMessage(translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND).format());
        }
    }

    /**
     * Pairs a player name with action text that callers have already translated.
     */
    void recordPlayerAction(String name, String action) {
        AuditEventBuilder r = new AuditEventBuilder(AuditType.GENERIC_PLAYER_ACTION, clock);
        r.putField(FieldKey.PLAYER_NAME, name);
        r.putField(FieldKey.ACTION_TEXT, action);
        fire(r.snapshot());
    }

    /**
     * False for a null name or a null or empty list; otherwise a linear scan comparing nicknames
     * exactly, each element cast to Player.
     */
    boolean containsPlayer(String name, List players) {
        if (name == null || players == null || players.size() == 0) {
            return false;
        }
        Iterator i = players.iterator();
        while (i.hasNext()) {
            Player p = (Player) i.next();
            if (name.equals(p.getNickname())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronous delivery on the calling thread through notifyListeners.
     */
    void fire(AuditRecord record) {
        notifyListeners(record);
    }

    /**
     * Adds the record to pendingRecords before starting the timer, so routeRecord can group into
     * it right away; the non-repeating Swing timer runs DelayedMessageAction once on the event
     * thread after getTimestamp milliseconds, cast to int.
     */
    void schedule(TimedAuditRecord record) {
        ensurePendingList();
        pendingRecords.add(record);
        DelayedMessageAction da = new DelayedMessageAction(this, record);
        Timer timer = new Timer((int) record.getTimestamp(), da);
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * Attaches the record to the newest pending community-card group if there is one, otherwise
     * fires it now.
     */
    void routeRecord(AuditRecord record) {
        GroupedAuditRecord pending = pendingCommunityGroup();
        if (pending != null) {
            pending.addChild(record);
        } else {
            fire(record);
        }
    }

    /**
     * Walks the pairs from the end, so the last-added listener hears first. A grouped record is
     * split: each listener gets one event per child, in child order, instead of one event for the
     * group.
     */
    void notifyListeners(AuditRecord record) {
        if(listeners == null) {
            listeners = new NoDuplicateEventListenerList();
        }
        Object[] v = listeners.getListenerList();
        for (int s = v.length - 2; s >= 0; s -= 2) {
            try {
                if (v[s] == MessageListener.class) {
                    if(record instanceof GroupedAuditRecord) {
                        List children = ((GroupedAuditRecord)record).getChildren();
                        Iterator childIterator = children.iterator();
                        while(childIterator.hasNext()) {
                            ((MessageListener)v[s + 1]).onEvent(new MessageEvent((AuditRecord)childIterator.next()));
                        }
                    } else {
                        ((MessageListener)v[s + 1]).onEvent(new MessageEvent(record));
                    }
                }
            }  catch (Exception e) {
                // The exception is logged and reported and the loop goes on to the next listener;
                // children not yet sent to the failing listener are skipped.
                Logger2.getInstance().exception(e);
                reporter.reportException("Audit listener exception", e, false);
            }
        }
    }

    /**
     * Scans newest to oldest and returns the latest pending DEALT_COMMUNITY_CARDS record that is
     * grouped, or null; with two such deals pending, children go to the later one.
     */
    GroupedAuditRecord pendingCommunityGroup() {
        ensurePendingList();
        for (int i = pendingRecords.size() - 1; i >= 0; i--) {
            TimedAuditRecord r = (TimedAuditRecord) pendingRecords.get(i);
            if(AuditType.DEALT_COMMUNITY_CARDS.equals(r.getType()) && r instanceof GroupedAuditRecord) {
                return (GroupedAuditRecord)r;
            }
        }
        return null;
    }

    /**
     * Lazy creation shared by schedule, pendingCommunityGroup and DelayedMessageAction.
     */
    void ensurePendingList() {
        if (pendingRecords == null) {
            pendingRecords = new ArrayList();
        }
    }

    private Message translate(TranslationKey messageKey) {
        return messages.get(messageKey);
    }
}

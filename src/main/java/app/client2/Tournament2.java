/*
 * Holds the client-side state of one tournament on top of AbstractTableContext. This covers
 * configured prices and chip amounts, the level schedule and break rule, live status flags, and a
 * set of Countdown timers. Money setters check credit types against the settings-policy factory,
 * which is created from the first credit if none exists; stack values are checked against the
 * tournament CreditsFactory made in initBuilder. Blind and stake amounts come from the current
 * level, which levelIndex selects counting from one. fireEvent first runs a timer hook for break,
 * add-on and level events, then notifies every TournamentEventListener; startTimers rebuilds the
 * countdowns from stored times.
 */
package app.client2;

import app.events5.HandEventType;
import app.events5.NoDuplicateEventListenerList;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.Wallet;
import app.lobby3.LobbyKey;
import app.lobby5.TournamentFormat;
import app.log.Logger2;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.registration2.RegistrationState;
import app.sessions.IdComparator;
import app.sessions.SessionId;
import app.sessions.SessionOrderComparator;
import common.Assert;
import crash.report.CrashReporter;
import game.rules.AddonInfo;
import game.rules.BettingType;
import game.rules.RebuyInfo;
import time.Clock;
import time.Countdown;
import time.Interval;
import time.Timestamp;
import time.UnboundedCountdown;
import tournament.model.TournamentStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

public class Tournament2 extends AbstractTableContext {

    /**
     * Required to be non-null by the constructor and exposed unchanged through getSeating.
     */
    private SessionId seating;

    private String name;

    private int playerCount;

    private TournamentFormat blindSchedule2;

    private String description;

    private String tableLabel;

    private Timestamp startingChips;

    private Timestamp chipsRebuy;

    private Timestamp chipsAddon;

    private int rebuyCount;

    private LevelSchedule levelStructure;

    private Credits buyIn;

    private Credits rebuyAmount;

    private Credits addonCost;

    private Credits initialStack;

    private Credits addonPrice;

    private Credits entryFee;

    /**
     * Compared against the default value of LobbyKey.TOURNAMENT_TICKET_TYPE in isNotTicketType.
     */
    private int ticketType = 0;

    private BreakRule breakSchedule;

    private RebuyInfo rebuyPolicy;

    private AddonInfo addonPolicy;

    private boolean running;

    private boolean locked;

    private GameModel table;

    private Credits averageStack;

    private boolean finishing;

    /**
     * Starts as ANNOUNCED; setState fires TOURNAMENT_FINISHED only when moving from a non-finished
     * state into FINISHED.
     */
    private TournamentStatus state = TournamentStatus.ANNOUNCED;

    private int round;

    /**
     * Replaced as a whole by setPlayers and only handed out as a read-only view.
     */
    private List players2;

    private long startTime;

    private Timestamp nextLevelTime;

    /**
     * Counts levels from one: value 1 selects the first entry of the schedule, and 0 makes
     * getCurrentLevel fail its assertion.
     */
    private int levelIndex;

    private Timestamp lateRegChips;

    private Timestamp rebuyChipsMax;

    private boolean onBreak;

    private boolean breakUpcoming;

    private Timestamp actualStart;

    /**
     * Starts as a zero interval; getCurrentChipRange returns it only for a finished tournament
     * when it is positive.
     */
    private Interval chipRange;

    private RegistrationState registrationState = RegistrationState.REGISTRATION_STATE_OPEN;

    private long rebuyEnd;

    private long addonEnd;

    private boolean registrationClosed;

    private boolean addonAllowed;

    private Long lateRegEnd;

    private boolean handByHand = false;

    /**
     * Number of decrementHandByHand calls that hand-by-hand mode lasts once enabled.
     */
    private int handByHandLimit = 2;

    /**
     * Counts down from handByHandLimit and is reset to it when the mode is switched on or runs
     * out.
     */
    private int handByHandRemaining = handByHandLimit;

    /**
     * Each timer starts as an UnboundedCountdown and is later replaced by a new Countdown in the
     * event hooks and schedule methods, so references held by callers can become outdated.
     */
    private Countdown startTimer = new UnboundedCountdown();

    private Countdown breakTimer = new UnboundedCountdown();

    private Countdown levelTimer = new UnboundedCountdown();

    private Countdown reentryTimer = new UnboundedCountdown();

    private Countdown rebuyTimer = new UnboundedCountdown();

    private Countdown lateRegTimer = new UnboundedCountdown();

    /**
     * -1 means no seat; setCurrentSeat uses this to decide whether a move event is due.
     */
    private int currentSeat = -1;

    /**
     * -1 means no active player; hasActivePlayer and registerTable test for it.
     */
    private long activePlayerId = -1;

    private int addonsTaken = 0;

    private boolean rebuyWaiting = false;

    private boolean addonWaiting = false;

    /**
     * Factory for chip-valued amounts such as blinds and stacks, separate from the settings-policy
     * factory used for money.
     */
    private CreditsFactory tournamentBuilder;

    private List tables;

    /** Event listener list. */
    private EventListenerList listeners = new NoDuplicateEventListenerList();

    /**
     * Defaults to CASH, so isTicketPrize is false until setPrizeMode changes it.
     */
    private PaymentMethod prizeMode = PaymentMethod.CASH;

    public Tournament2(SessionId seating, TournamentFormat blindSchedule2,
            GameModel table, CrashReporter reporter, boolean traceEnabled,
            Clock clock) {
        // The superclass receives the table, reporter, trace flag and clock; taskScheduler and
        // errorReporter used later come from it.
        super(table, reporter, traceEnabled, clock);
        Assert.notNull(seating);
        Assert.notNull(blindSchedule2);
        this.seating = seating;
        this.blindSchedule2 = blindSchedule2;
        this.table = table;
        players2 = new ArrayList();

        // initBuilder clears the settings policy, so the first money setter later creates one
        // through ensureMoneyBuilder.
        initBuilder();
        startingChips = null;
        chipsRebuy = null;
        chipsAddon = null;
        actualStart = null;
        // Assigned directly rather than through the setters, so no credit type check runs for
        // these starting zeros.
        initialStack = Credits.ZERO;

        buyIn = Credits.ZERO;

        // Zero interval used until setChipRange stores a real one.
        this.chipRange = new Interval(new Timestamp(0), new Timestamp(0));

        rebuyPolicy = new RebuyInfo(reporter);
        addonPolicy = new AddonInfo(reporter);

        tables = new ArrayList();
    }

    /**
     * Read-only view of the inherited players map; changes to the map show through the view.
     */
    public Map seatMap() {
        return Collections.unmodifiableMap(players);
    }

    /**
     * Resets both flags without firing events, unlike the two setters.
     */
    public void clearWaiting() {
        addonWaiting = false;
        rebuyWaiting = false;
    }

    public boolean isAddonWaiting() {
        return addonWaiting;
    }

    /**
     * Fires ADDON_WAITING_FOR_RESPONSE only when the value actually changes, so repeating the same
     * value is silent.
     */
    public void setAddonWaiting(boolean addonWaiting) {
        if(this.addonWaiting!=addonWaiting) {
            this.addonWaiting = addonWaiting;
            fireEvent(TournamentEventType.ADDON_WAITING_FOR_RESPONSE);
        }
    }

    public boolean isRebuyWaiting() {
        return rebuyWaiting;
    }

    /**
     * Same change-only rule as setAddonWaiting, firing REBUY_WAITING_FOR_RESPONSE.
     */
    public void setRebuyWaiting(boolean rebuyWaiting) {
        if(this.rebuyWaiting!=rebuyWaiting) {
            this.rebuyWaiting = rebuyWaiting;
            fireEvent(TournamentEventType.REBUY_WAITING_FOR_RESPONSE);
        }
    }

    @Override
    public TournamentFormat getSolneNo() {
        return blindSchedule2;
    }

    /**
     * Drops the inherited settings policy and installs a default tournament factory; money set
     * afterwards rebuilds the policy from its first credit.
     */
    public void initBuilder() {
        super.clearSettingsPolicy();
        tournamentBuilder = CreditsFactory.createDefault();
    }

    public CreditsFactory getTournamentBuilder() {
        return tournamentBuilder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    /**
     * True when playerCount is at least one; zero or a negative count gives false.
     */
    public boolean hasPlayers() {
        int size = 1;
        return playerCount >= size;
    }

    public boolean noPlayers() {
        return !hasPlayers();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Sorts the list returned by getAllPlayers in place by IdComparator and returns that same
     * list.
     */
    public List getSortedSeats() {
        List list = getAllPlayers();
        Collections.sort(list, new IdComparator());
        return list;
    }

    public app.client2.Tournament getSeatAt(int seatIndex) {
        return (app.client2.Tournament) super.getPlayer(seatIndex);
    }

    public void addPlayers(int[] players) {
        for (int player : players) {
            removePlayer(player);
        }
    }

    public SessionId getSeating() {
        return seating;
    }

    public Credits getAverageStack() {
        return averageStack;
    }

    /**
     * Stores the value first and then checks it against the tournament factory, not the money
     * factory.
     */
    public void setAverageStack(Credits averageStack) {
        this.averageStack = averageStack;
        checkTournamentCredits(averageStack);
    }

    public LevelSchedule getLevelStructure() {
        return levelStructure;
    }

    public void setBlindSchedule(LevelSchedule schedule) {
        this.levelStructure = schedule;
    }

    public Timestamp getStartingChips() {
        return startingChips;
    }

    /**
     * Rejects null through Assert.notNull.
     */
    public void setStartingChips(Timestamp startingChips) {
        Assert.notNull(startingChips);
        this.startingChips = startingChips;
    }

    public void setActualStart(Timestamp actualStart) {
        Assert.notNull(actualStart);
        this.actualStart = actualStart;
    }

    public Timestamp getActualStart() {
        return actualStart;
    }

    public Credits getBuyIn() {
        return buyIn;
    }

    /**
     * ensureMoneyBuilder must run before checkMoneyCredits, because the check asserts that a money
     * factory exists; the first money credit set thus fixes the expected type.
     */
    public void setBuyIn(Credits buyIn) {
        ensureMoneyBuilder(buyIn);

        this.buyIn = buyIn;

        checkMoneyCredits(buyIn);
    }

    public Credits getRebuyAmount() {
        return rebuyAmount;
    }

    public void setRebuyAmount(Credits rebuyAmount) {
        ensureMoneyBuilder(rebuyAmount);
        this.rebuyAmount = rebuyAmount;
        checkMoneyCredits(rebuyAmount);
    }

    public Credits getAddonPrice() {
        return addonPrice;
    }

    public void setAddonPrice(Credits addonPrice) {
        ensureMoneyBuilder(addonPrice);
        this.addonPrice = addonPrice;
        checkMoneyCredits(addonPrice);
    }

    public Credits getInitialStack() {
        return initialStack;
    }

    /**
     * Stores a copy made with the Credits copy constructor, while the type check is made on the
     * argument.
     */
    public void setInitialStack(Credits initialStack) {
        this.initialStack = new Credits(initialStack);
        checkTournamentCredits(initialStack);
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptionText(String description) {
        this.description = description;
    }

    public TournamentStatus getState() {
        return state;
    }

    /**
     * The finish event fires before the field is assigned, so a listener calling getState during
     * TOURNAMENT_FINISHED still sees the previous state.
     */
    public void setState(TournamentStatus state) {
        if(!this.state.equals(TournamentStatus.FINISHED)) {
            if(TournamentStatus.FINISHED.equals(state)) {
                fireEvent(TournamentEventType.TOURNAMENT_FINISHED);
            }
        }
        this.state = state;
    }

    public int getRebuyCount() {
        return rebuyCount;
    }

    public void setRebuyCount(int rebuyCount) {
        this.rebuyCount = rebuyCount;
    }

    /**
     * Ranks the ordered seats from getSeatsInOrder and must run on the event dispatch thread. A
     * seat whose currency equals the previous seat's shares its rank; otherwise the rank is its
     * index plus one. For example, 500, 300, 300, 100 yields ranks 1, 2, 2, 4.
     */
    public void assignSeatNumbers() {
        EdtGuard.checkEdt();
        List sortedSeats = getSeatsInOrder();

        Credits prevCr = null;

        int prevPosition = -1;
        for (int i = 0; i < sortedSeats.size(); i++) {
            app.client2.Tournament seat = (app.client2.Tournament) sortedSeats.get(i);
            // These asserts only run when the JVM has assertions enabled.
            assert seat.hasCurrency();
            assert !seat.isActive();

            Credits cr = seat.getCurrency();

            int position = cr.equals(prevCr) ? prevPosition : i + 1;
            seat.setRank(position);
            prevPosition = position;
            prevCr = cr;
        }
    }

    /**
     * Maps the one-based levelIndex to a zero-based list position; for example, levelIndex 3 in a
     * five-level schedule returns levels.get(2).
     */
    public Level getCurrentLevel() {
        Assert.requireTrue(levelStructure != null,
                "The level structure should never be null");
        Assert.requireTrue(levelIndex != 0, "The level should never be 0");
        List levels = levelStructure.getLevels();
        Assert.requireTrue(levels != null,
                "The levels in the level structure must exist");
        // levels.size() >= levelIndex keeps the index-minus-one lookup inside the list.
        Assert.requireTrue(levels.size() >= levelIndex,
                "The current level must exist in the level structure");

        return (Level) levels.get(levelIndex - 1);
    }

    /**
     * Returns the big blind for this tournament.
     *
     * @return The big blind as {@link Credits}
     */
    @Override
    public Credits getBigBlind() {
        return moneyFor(getCurrentLevel().getBigBlind(), tournamentBuilder);
    }

    /**
     * For LIMIT betting the amount is twice the big blind, so 200 gives 400; any other type,
     * including null, gives the big blind itself.
     */
    public static Credits doubledAmount(long bigBlind, BettingType bettingType,
            CreditsFactory entityFactory) {
        return bettingType == BettingType.LIMIT ? entityFactory.create(bigBlind * 2)
                : moneyFor(bigBlind, entityFactory);
    }

    /**
     * For LIMIT betting this is the big blind; otherwise it is half of it, so 200 gives 100. A
     * null betting type falls to halvedAmount and yields null.
     */
    public static Credits regularAmount(long bigBlind, BettingType bettingType,
            CreditsFactory entityFactory) {
        return bettingType == BettingType.LIMIT ? entityFactory.create(bigBlind)
                : halvedAmount(bigBlind, bettingType, entityFactory);
    }

    public static Credits moneyFor(long big, CreditsFactory bld) {
        return bld.create(big);
    }

    /**
     * Uses integer division, so an odd big blind rounds down: 25 gives 12.
     */
    public static Credits halvedAmount(long big, BettingType bettingType,
            CreditsFactory entityFactory) {
        if(bettingType==null) {
            return null;
        }
        return entityFactory.create(big / 2);
    }

    /**
     * Built from the ante of the current level with the tournament factory.
     */
    @Override
    public Credits getMinBuyIn() {
        Level level = getCurrentLevel();
        return tournamentBuilder.create(level.getAnte());
    }

    /**
     * Always half the current big blind, whatever the betting type, because halvedAmount only
     * checks for null.
     */
    @Override
    public Credits getSmallBlind() {
        return halvedAmount(getCurrentLevel().getBigBlind(), getBettingType(),
                tournamentBuilder);
    }

    /**
     * With a big blind of 100, LIMIT gives 100 here and 200 from getBigStake; other types give 50
     * and 100.
     */
    @Override
    public Credits getSmallStake() {
        if(getBettingType().isLimit()) {
            Level level = getCurrentLevel();
            return tournamentBuilder.create(level.getBigBlind());
        }
        return getSmallBlind();
    }

    @Override
    public Credits getBigStake() {
        if(getBettingType().isLimit()) {
            Level level = getCurrentLevel();
            return tournamentBuilder.create(level.getBigBlind() * 2);
        }
        return getBigBlind();
    }

    public Credits getNormalAmount() {
        return regularAmount(getCurrentLevel().getBigBlind(), getBettingType(),
                tournamentBuilder);
    }

    public Credits getDoubledAmount() {
        return doubledAmount(getCurrentLevel().getBigBlind(),
                getBettingType(), tournamentBuilder);
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getRound() {
        return round;
    }

    /**
     * Read-only view of joinedTables; hasPlayer and getActiveSeat look it up by player id.
     */
    public Map getPlayerMap() {
        return Collections.unmodifiableMap(joinedTables);
    }

    /**
     * Linear scan returning the first joined table whose active index matches, or null when none
     * does.
     */
    public app.client2.Table findPlayerByIndex(int idx) {
        for (app.client2.Table table : (Collection<app.client2.Table>) joinedTables.values()) {
            if (table.getActiveIndex() == idx) {
                return table;
            }
        }
        return null;
    }

    public boolean hasPlayer(long playerId) {
        // The long id is autoboxed to Long for the map lookup.
        return getPlayerMap().containsKey(playerId);
    }

    public boolean hasPlayerAt(int seatNumber) {
        return findPlayerByIndex(seatNumber) != null;
    }

    public int getCurrentSeat() {
        return currentSeat;
    }

    /**
     * PLAYER_MOVED fires only when moving between two real seats: 3 to 5 fires with old seat 3 and
     * new seat 5, while -1 to 5 or 5 to -1 fires nothing.
     */
    public void setCurrentSeat(int currentSeat) {

        if(this.currentSeat!=-1&&currentSeat!=-1) {
            if(currentSeat!=this.currentSeat) {
                fireEvent(TournamentEventType.PLAYER_MOVED, this.currentSeat,currentSeat);
            }
        }
        this.currentSeat = currentSeat;
    }

    /**
     * Represents the current player seat. This object implements the {@link Player}
     * interface and can be used in a generic way.
     *
     * @return The {@link Tournament} object representing the current player.
     */
    public app.client2.Tournament getCurrentTableSeat() {
        // The client user's player id is used as the lookup key passed to getSeatAt.
        return getSeatAt(table.getClientUserInfo().getPlayerId());
    }

    public int getCurrentSeatPosition() {
        app.client2.Tournament s = getSeatAt(table.getClientUserInfo().getPlayerId());
        if (s != null) {
            return s.getRank();
        }
        // Integer.MAX_VALUE stands for no seat, so it ranks after every real position.
        return Integer.MAX_VALUE;
    }

    public void setTableLabel(String tableLabel) {
        this.tableLabel = tableLabel;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public void setEntryFee(Credits entryFee) {
        // Follows the same factory-then-check order as setBuyIn.
        ensureMoneyBuilder(entryFee);
        this.entryFee = entryFee;
        checkMoneyCredits(entryFee);
    }

    public Credits getEntryFee() {
        return entryFee;
    }

    public Timestamp getChipsAddon() {
        return chipsAddon;
    }

    public void setChipsAddon(Timestamp chipsAddon) {
        // Rejects null, as do setChipsRebuy and setStartingChips.
        Assert.notNull(chipsAddon);
        this.chipsAddon = chipsAddon;
    }

    public Timestamp getChipsRebuy() {
        return chipsRebuy;
    }

    public void setChipsRebuy(Timestamp chipsRebuy) {
        Assert.notNull(chipsRebuy);
        this.chipsRebuy = chipsRebuy;
    }

    public void setPlayers(List players) {
        // A null argument becomes an empty list; otherwise the elements are copied, so later
        // changes to the caller's list do not affect this one.
        if (players == null) {
            players2 = new ArrayList();
        } else {
            players2 = new ArrayList(players);
        }
    }

    public List getPlayers() {
        return Collections.unmodifiableList(players2);
    }

    public boolean isTicketPrize() {
        return prizeMode==PaymentMethod.TICKET;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getTicketType() {
        return ticketType;
    }

    public RegistrationState getRegistrationState() {
        return registrationState;
    }

    public void setRegistrationState(RegistrationState registrationState) {
        this.registrationState = registrationState;
    }

    public boolean isNotTicketType() {
        // ticketType is autoboxed to Integer before being compared with the key's default value
        // through equals.
        return !LobbyKey.TOURNAMENT_TICKET_TYPE.getDefaultValue().equals(
                ticketType);
    }

    public void setNextLevelTime(Timestamp nextLevelTime) {
        this.nextLevelTime = nextLevelTime;
    }

    public Timestamp getNextLevelTime() {
        return nextLevelTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int countActivePlayers() {
        // Counts the seats whose isActive returns false.
        int n = 0;
        for (Player p : (List<Player>) getAllPlayers()) {
            if (!((app.client2.Tournament) p).isActive()) {
                n++;
            }
        }
        return n;
    }

    public int countSeats() {
        return getAllPlayers().size();
    }

    /**
     * Compares the list size with the one-based levelIndex: with five levels, true while
     * levelIndex is 4 or less. A missing schedule or an empty level list gives false.
     */
    public boolean hasNextLevel() {
        if (levelStructure == null) {
            return false;
        }
        List levels = levelStructure.getLevels();
        if (levels == null || levels.size() < 1) {
            return false;
        }

        return levels.size() > levelIndex;
    }

    /**
     * No range check; getCurrentLevel is where an out-of-range value fails its assertion.
     */
    public void setLevelIndex(int i) {
        this.levelIndex = i;

    }

    public void advanceLevel() {
        levelIndex++;
    }

    /**
     * Returns -1 when there is no schedule or no level-up rule, and otherwise the rule's length.
     */
    public long getLevelDuration() {
        if (levelStructure == null) {
            return -1;
        }

        LevelUpRule levelUpRule = levelStructure.getLevelUp();

        if (levelUpRule == null) {
            return -1;
        }

        return levelUpRule.getLength();
    }

    public Timestamp getLateRegChips() {
        return lateRegChips;
    }

    public Timestamp getRebuyChipsMax() {
        return rebuyChipsMax;
    }

    public void setLateRegChips(Timestamp lateRegChips) {
        this.lateRegChips = lateRegChips;
    }

    public void setRebuyChipsMax(Timestamp rebuyChipsMax) {
        this.rebuyChipsMax = rebuyChipsMax;
    }

    public void setBreakSchedule(BreakRule breakSchedule) {
        this.breakSchedule = breakSchedule;
    }

    public BreakRule getBreakSchedule() {
        return breakSchedule;
    }

    public boolean hasBreakSchedule() {
        return breakSchedule != null;
    }

    public boolean isOnBreak() {
        return onBreak;
    }

    /**
     * Only a change fires. Starting a break passes the break rule's start time, so breakSchedule
     * must be set by then; through fireEvent the onBreakStarted hook then builds new timers before
     * listeners run.
     */
    public void setOnBreak(boolean onBreak) {
        if(this.onBreak!=onBreak) {
            this.onBreak = onBreak;

            if (this.onBreak) {
                fireEvent(TournamentEventType.BREAK_STARTED,
                        getBreakSchedule().getStartTime());
            } else {
                fireEvent(TournamentEventType.BREAK_ENDED);
            }
        }
    }

    public boolean isAddonAllowed() {
        return addonAllowed;
    }

    public void setAddonAllowed(boolean addonAllowed) {
        this.addonAllowed = addonAllowed;
    }

    /**
     * Returns the first seat ranked 1 in getAllPlayers order, so with tied leaders the one listed
     * first wins; null when no seat has rank 1.
     */
    public app.client2.Tournament getFirstSeat() {
        for (app.client2.Tournament s : (List<app.client2.Tournament>) this.getAllPlayers()) {
            if (s.getRank() == 1) {
                return s;
            }
        }
        return null;
    }

    @Override
    public Player createPlayer(long id, String nick) {
        // Seat objects are created by the GameModel given to the constructor.
        return table.getTournament(id, nick);
    }

    @Override
    public CreditsFactory getDefaultSettings() {
        return getTournamentBuilder();
    }

    public Interval getCurrentChipRange() {
        // Returns a zero interval while the tournament is not live or has no start time. Once
        // finished, a stored positive range wins. Otherwise the range runs from the start time to
        // now.
        if (state.isLive() && actualStart != null) {
            if (state.isFinished() && !chipRange.isNonPositive()) {
                return chipRange;
            } else {
                Timestamp now = taskScheduler.now();
                return actualStart.durationTo(now);
            }
        }
        return new Interval(new Timestamp(0), new Timestamp(0));
    }

    public void setChipRange(Interval interval) {
        chipRange = interval;
    }

    /**
     * Must run on the event dispatch thread. Seats not yet known by id are added; for known ones,
     * only the nickname and id are asserted. Each incoming seat object then gets UNKNOWN currency
     * and rank Integer.MAX_VALUE, clearing it until new values arrive.
     */
    public void updateSeats(List ltdSeats) {
        EdtGuard.checkEdt();
        for (int i = 0; i < ltdSeats.size(); i++) {
            app.client2.Tournament ltdSeat = (app.client2.Tournament) ltdSeats.get(i);

            app.client2.Tournament prevSeat = (app.client2.Tournament) this.getPlayer(ltdSeat.getId());

            if (prevSeat == null) {
                this.addPlayer(ltdSeat);
            }
            else {
                assert ltdSeat.getNickname().equals(
                        prevSeat.getNickname());
                assert ltdSeat.getId() == prevSeat.getId();
            }

            ltdSeat.setCurrency(Credits.UNKNOWN);
            ltdSeat.setRank(Integer.MAX_VALUE);
        }

    }

    /**
     * Adds a listener to the listeners list
     *
     * @param listener
     */
    public void addListener(TournamentEventListener listener) {
        listeners.add(TournamentEventListener.class, listener);

    }

    /**
     * Removes a listener from the listeners list
     *
     * @param listener
     */
    public void removeListener(TournamentEventListener listener) {
        listeners.remove(TournamentEventListener.class, listener);

    }

    /**
     * Signals a general change to the listeners.
     */
    public void fireGeneralChange() {
        // Carries no arguments, because GENERAL_CHANGE falls into the default branch.
        fireEvent(TournamentEventType.GENERAL_CHANGE);
    }

    /**
     * Fires an tournament event.
     *
     * @param type The event type.
     * @param args (Optional) arguments
     */
    public void fireEvent(TournamentEventType type, Object... args) {
        // The listener array is taken before any hook runs, so listeners added during dispatch are
        // not called for this event.
        Object[] list = listeners.getListenerList();

        // Hook failures are logged and reported here, so listeners are still notified even if
        // timer handling throws.
        try {
            switch (type) {
                case BREAK_STARTED:
                    onBreakStarted();
                    break;
                case BREAK_IS_UPCOMING:
                    onBreakUpcoming();
                    break;
                case BREAK_ENDED:
                    onBreakEnded();
                    break;
                case ADDON_IS_UPCOMING:
                    onAddonUpcoming();
                    break;
                case ADDON_ENDED:
                    onAddonEnded();
                    break;
                case ADDON_STARTED:
                    onAddonStarted();
                    break;
                case LEVEL_INCREASED:
                    onLevelIncreased();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger2.getInstance().exception(e);
            errorReporter.reportException("Tournament listener exception", e, false);
        }

        // EventListenerList stores class and listener in alternating slots, so the loop steps by
        // two from the end and calls listeners in reverse order of registration; each call has its
        // own catch so one failing listener does not stop the rest.
        for (int i = list.length - 2; i >= 0; i -= 2) {
            try {
                if (list[i] == TournamentEventListener.class) {
                    TournamentEventListener l = (TournamentEventListener) list[i + 1];
                    switch (type) {
                        // The onXxx hook runs once before the loop, whatever the number of
                        // listeners.
                        case BREAK_STARTED:
                            l.onEvent(new TournamentEvent(type, this, args));
                            break;
                        case BREAK_IS_UPCOMING:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case BREAK_ENDED:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case ADDON_IS_UPCOMING:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case ADDON_ENDED:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case ADDON_STARTED:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case LEVEL_INCREASED:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                        case PLAYER_FINISHED:
                            l.onEvent(new TournamentEvent(type, this, args));
                            break;
                        case PLAYER_MOVED:
                        case REBUY_PERFORMED:
                        case REBUY_OFFERED:
                        case REBUY_SUCCEEDED:
                        case ADDON_PERFORMED:
                            l.onEvent(new TournamentEvent(type, this, args));
                            break;
                        default:
                            l.onEvent(new TournamentEvent(type, this));
                            break;
                    }
                }
            } catch (Exception e) {
                Logger2.getInstance().exception(e);
                errorReporter.reportException("Tournament listener exception", e, false);
            }
        }
    }

    /**
     * The break timer is always stopped. If there is no add-on policy or a rebuy is upcoming, it
     * returns early and the level, late registration, reentry and rebuy timers keep running;
     * otherwise all four are paused.
     */
    void onBreakUpcoming() {
        if (getBreakTimer() != null) {
            getBreakTimer().stop();
        }

        AddonInfo addonInfo = this.getAddonPolicy();
        if (addonInfo == null || addonInfo.isRebuyUpcoming()) {
            return;
        }

        if (getLevelTimer() != null) {
            getLevelTimer().pause();
        }

        if (getLateRegTimer() != null) {
            getLateRegTimer().pause();
        }

        if (getReentryTimer() != null) {
            getReentryTimer().pause();
        }

        if (getRebuyTimer() != null) {
            getRebuyTimer().pause();
        }
    }

    /**
     * Reentry and rebuy timers are stopped, not paused. The other timers are paused only when no
     * break is upcoming, because onBreakUpcoming has already handled them in that case.
     */
    void onAddonUpcoming() {
        if (getReentryTimer() != null) {
            getReentryTimer().stop();
        }
        if (getRebuyTimer() != null) {
            getRebuyTimer().stop();
        }
        if(!isBreakUpcoming()) {
            stopTimers();
        }
    }


    /**
     * Pauses rather than stops, so resumeTimers can continue these four timers from where they
     * were; the reentry and rebuy timers are not touched.
     */
    void stopTimers() {
        if (getLevelTimer()!=null) {
            getLevelTimer().pause();
        }
        if (getStartTimer()!=null) {
            getStartTimer().pause();
        }
        if (getBreakTimer()!=null) {
            getBreakTimer().pause();
        }

        if (getLateRegTimer()!=null) {
            getLateRegTimer().pause();
        }
    }

    /**
     * Mirrors stopTimers over the same four timers.
     */
    void resumeTimers() {
        if (getLevelTimer()!=null) {
            getLevelTimer().resume();
        }
        if (getStartTimer()!=null) {
            getStartTimer().resume();
        }
        if (getBreakTimer()!=null) {
            getBreakTimer().resume();
        }

        if (getLateRegTimer()!=null) {
            getLateRegTimer().resume();
        }
    }
    /**
     * Resuming depends on rebuyTimer being non-null and no break being upcoming; with a break
     * upcoming, the timers stay paused for the break handling.
     */
    void onAddonEnded() {
        if (getRebuyTimer() != null) {
            getRebuyTimer().stop();
            if(!isBreakUpcoming()) {
                resumeTimers();
            }
        }
    }

    void onAddonStarted() {
        // A new countdown replaces the old rebuy timer, using the add-on policy's time left,
        // instead of resuming the old one.
        rebuyTimer = new Countdown(taskScheduler, getAddonPolicy().getTimeLeft());
        getRebuyTimer().start();
    }

    void onLevelIncreased() {
        // Needs a level structure with a level-up rule; each level increase restarts the level
        // timer at the full level length.
        long length = getLevelStructure().getLevelUp().getLength();
        levelTimer = new Countdown(taskScheduler, length);
        levelTimer.start();
    }

    void onBreakEnded() {
        if (getStartTimer() != null) {
            // The break timer is rebuilt from the break rule's end time, so breakSchedule must be
            // set when BREAK_ENDED fires.
            breakTimer = new Countdown(taskScheduler,getBreakSchedule().getEndTime());
            breakTimer.start();
            // held while the add-on is upcoming or open (the add-on's end resumes it)
            if (getAddonPolicy().isRebuyUpcoming() || getAddonPolicy().isPeriodActive()) {
                breakTimer.pause();
            }
        }

        // As in onBreakUpcoming, a missing policy or an upcoming rebuy leaves the other timers
        // paused.
        AddonInfo addonInfo = this.getAddonPolicy();
        if (addonInfo == null || addonInfo.isRebuyUpcoming()) {
            return;
        }
        if (getLevelTimer() != null) {
            getLevelTimer().resume();
        }
        if (getLateRegTimer() != null) {
            getLateRegTimer().resume();
        }
        if (getReentryTimer() != null) {
            getReentryTimer().resume();
        }
        // The rebuy timer resumes only while the add-on period is active.
        if (addonInfo.isPeriodActive() && getRebuyTimer() != null) {
            getRebuyTimer().resume();
        }
    }

    void onBreakStarted() {
        // The break timer covers start plus end: a start of 60,000 and an end of 300,000 give a
        // 360,000 countdown, while startTimer counts only the 60,000.
        long start = getBreakSchedule().getStartTime();
        long end = getBreakSchedule().getEndTime();

        startTimer = new Countdown(taskScheduler,start);
        startTimer.start();

        breakTimer = new Countdown(taskScheduler,start+end);
        breakTimer.start();
    }

    public void setActivePlayerId(long activePlayerId) {
        this.activePlayerId = activePlayerId;
    }

    public long getActivePlayerId() {
        return activePlayerId;
    }

    public boolean registerTable(Table table) {
        // Returns false whenever no active player is set, whatever the table's container id.
        return hasActivePlayer()&&table.getContainerId() == activePlayerId;
    }

    public boolean hasActivePlayer() {
        return activePlayerId!=-1;
    }

    public RebuyInfo getRebuyPolicy() {
        return rebuyPolicy;
    }

    public AddonInfo getAddonPolicy() {
        return addonPolicy;
    }

    public SessionId getActiveSeat() {
        // Looks up joinedTables with the autoboxed activePlayerId; with no matching table,
        // including the -1 case, it returns null.
        app.client2.Table t = (app.client2.Table) joinedTables.get(activePlayerId);
        if(t!=null) {
            return SessionId.forTable(t.getContainerId());
        }else{
            return null;
        }
    }

    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    public boolean isFinishing() {
        return this.finishing;
    }

    public void setAddonsTaken(int addonsTaken) {
        this.addonsTaken = addonsTaken;
    }

    public int getAddonsTaken() {
        return addonsTaken;
    }

    private void ensureMoneyBuilder(Credits cr) {
        // When no money factory exists, one is derived from the given credit, so the first credit
        // passed to a money setter fixes the money type; a null credit at that point would throw.
        CreditsFactory m = this.getSettingsPolicy();
        if (m == null) {
            Logger2.getInstance().warn(
                    "Creating a credits builder for a game from a single credit.");
            setSettingsPolicy(cr.createFactory());
        }
    }

    private void checkCredits(CreditsFactory mb, Credits cr) {
        // A sample credit of 1 is created only to read the factory's type. A DONT_CARE type on
        // either side passes the check, and otherwise the types must be equal.
        Credits t = mb.create(1);

        boolean b = t.getType().equals(Wallet.DONT_CARE)
                || cr.getType().equals(Wallet.DONT_CARE);
        Assert.requireTrue(t.getType().equals(cr.getType()) || b,
                "Credit types should be consistent in tournament object. Builder : "
                        + t.getType() + ":" + t.getCurrencyCode() + " value : "
                        + cr.getType() + ":" + cr.getCurrencyCode());

    }

    private void checkMoneyCredits(Credits cr) {
        Assert.requireTrue(getSettingsPolicy() != null,
                "Should have a money credits builder");
        checkCredits(getSettingsPolicy(), cr);
    }

    private void checkTournamentCredits(Credits cr) {
        Assert.requireTrue(getTournamentBuilder() != null,
                "Should have a tournament credits builder");
        checkCredits(getTournamentBuilder(), cr);
    }

    public List getSeatsInOrder() {
        // Collects only seats that have currency and are not active. validHasSome records that the
        // current seat is among them, and nondefHasSome records that some seat has no currency
        // yet.
        List list = new ArrayList();
        boolean validHasSome = false;
        boolean nondefHasSome = false;
        app.client2.Tournament currentSeat = getCurrentTableSeat();

        for (Player pl : (Collection<Player>) this.players.values()) {
            app.client2.Tournament p = (app.client2.Tournament) pl;
            if (p.hasCurrency() && !p.isActive()) {
                list.add(p);
                if (p.equals(currentSeat)) {
                    validHasSome = true;
                }
            }
            if (!p.hasCurrency()) {
                nondefHasSome = true;
            }
        }

        // Sorting happens before the trim below, which relies on the last two entries being the
        // lowest in this order.
        Collections.sort(list, new SessionOrderComparator());

        // When the current seat is last and holds less than the seat before it, leave it out
        if (nondefHasSome && validHasSome && list.size() > 1) {
            app.client2.Tournament last = (app.client2.Tournament) list.get(list.size() - 2);
            app.client2.Tournament seat = (app.client2.Tournament) list.get(list.size() - 1);
            if (seat.equals(getCurrentTableSeat())) {
                if(seat.getCurrency().isLessThan(last.getCurrency())){
                    list = list.subList(0, list.size() - 1);
                }
            }
        }

        return Collections.unmodifiableList(list);
    }

    public boolean containsCurrentSeat() {
        // getSeatsInOrder is rebuilt on each call, and getCurrentTableSeat is looked up again on
        // every iteration.
        for (app.client2.Tournament t : (List<app.client2.Tournament>) getSeatsInOrder()) {
            if (t.equals(getCurrentTableSeat())) {
                return true;
            }
        }
        return false;
    }

    public boolean isAddonAvailable() {
        // Reads the rebuy-active flag of the add-on policy, and scheduleReentryTimer uses it as a
        // gate.
        return getAddonPolicy().isRebuyActive();
    }

    public boolean isBreakUpcoming() {
        return breakUpcoming;
    }

    public void setBreakUpcoming(boolean breakUpcoming) {
        // Only a change from false to true fires BREAK_IS_UPCOMING; clearing the flag is silent.
        if(this.breakUpcoming!=breakUpcoming) {
            this.breakUpcoming = breakUpcoming;
            if(this.breakUpcoming) {
                fireEvent(TournamentEventType.BREAK_IS_UPCOMING);
            }
        }
    }

    public long getRebuyEnd() {
        return rebuyEnd;
    }

    public void setRebuyEnd(long rebuyEnd) {
        this.rebuyEnd = rebuyEnd;
    }

    public long getAddonEnd() {
        return addonEnd;
    }

    public void setAddonEnd(long addonEnd) {
        this.addonEnd = addonEnd;
    }

    public void closeRegistration() {
        // One-way: the class offers no method that sets the flag back to false.
        registrationClosed = true;
    }

    public boolean isRegistrationClosed() {
        return registrationClosed;
    }

    public void startTimers() {

        // Timers are rebuilt only when the state is running and the finishing flag is set, and
        // every schedule call here receives true. The add-on related timers are skipped when the
        // add-on policy is null or AddonInfo.NONE.
        boolean finished = getState().isRunning() && isFinishing();
        if (finished) {
            startLateRegTimer();
            scheduleRebuyEndTimer(finished);
            scheduleLevelTimer(finished);
            scheduleBreakTimers(finished);
            if ((getAddonPolicy() != null)&&!getAddonPolicy().equals(AddonInfo.NONE)) {
                scheduleReentryTimer(finished);
                scheduleRebuyTimer(finished);
                if (getAddonPolicy().isRebuyUpcoming() ) {
                    // Reapplies the add-on-upcoming stops and pauses to the timers just created.
                    onAddonUpcoming();
                }
            }
        }

    }

    /**
     * @param finished
     */
    void scheduleBreakTimers(boolean finished) {
        // if rebuyPolicy is not null, and it is Active, schedule the timer
        RebuyInfo rebuyPolicy = getRebuyPolicy();
        // Despite the method name, this builds lateRegTimer from the rebuy policy, and only while
        // the rebuy period is active.
        if (rebuyPolicy != null && !rebuyPolicy.equals(RebuyInfo.EMPTY)
                && rebuyPolicy.isPeriodActive()) {
            if(finished) {
                lateRegTimer = new Countdown(taskScheduler,getRebuyPolicy().getRebuyTimeLeft());
            } else {
                // Outside the finished path, the end time is derived from the start time. For
                // example, a stack at 1,000,000 ms with a quota of 600,000 ms, checked at
                // 1,300,000 ms, gives a 300,000 ms countdown.
                long endTime = getActualStart().getMillis() + getRebuyPolicy().getQuota();
                lateRegTimer = new Countdown(taskScheduler,
                        endTime - taskScheduler.currentMillis());
            }
            lateRegTimer.start();
            AddonInfo info = getAddonPolicy();
            // The new timer starts and is paused at once if an add-on is upcoming or active or a
            // break is upcoming or running, so it can be resumed later.
            if (info.isRebuyUpcoming() || info.isPeriodActive() || isBreakUpcoming() || isOnBreak()) {
                lateRegTimer.pause();
            }
        }
    }

    /**
     * @param finished
     */
    void scheduleRebuyTimer(boolean finished) {
        AddonInfo info = getAddonPolicy();
        // Only an active add-on period gets a rebuy timer; otherwise the previous timer object
        // stays in place.
        if (info.isPeriodActive()) {
            if (finished) {
                rebuyTimer = new Countdown(taskScheduler,info.getRebuyTimeLeft());
            } else {
                // The end time is the start time plus the time used plus the time left. For
                // example, 1,000,000 + 120,000 + 180,000 = 1,300,000, so at 1,250,000 the
                // countdown is 50,000 ms.
                long endTime = getActualStart().getMillis()
                        + info.getTimeUsed()
                        + info.getTimeLeft();
                rebuyTimer = new Countdown(taskScheduler,endTime - taskScheduler.currentMillis());
            }
            rebuyTimer.start();
            // Paused during an upcoming or running break, to be resumed by onBreakEnded.
            if (isBreakUpcoming() || isOnBreak()) {
                rebuyTimer.pause();
            }
        }
    }

    /**
     * @param finished
     */
    void scheduleReentryTimer(boolean finished) {
        AddonInfo info = getAddonPolicy();
        // Needs time already used and no available add-on; in the other branch the end time is the
        // start plus the used time, so 1,000,000 + 120,000 checked at 1,050,000 gives 70,000 ms.
        if (info.getTimeUsed() > 0 && !isAddonAvailable()) {
            if (finished) {
                reentryTimer = new Countdown(taskScheduler,info.getRebuyTimeLimit());
            } else {
                long endTime = getActualStart().getMillis() + info.getTimeUsed();
                reentryTimer = new Countdown(taskScheduler,endTime - taskScheduler.currentMillis());
            }
            reentryTimer.start();
            if (isBreakUpcoming() || isOnBreak()) {
                reentryTimer.pause();
            }
        }
    }

    /**
     * @param finished
     */
    void scheduleLevelTimer(boolean finished) {
        // Requires a next level and a stored next-level time; on the finished path the duration is
        // the stored add-on end value.
        if (hasNextLevel() && getNextLevelTime() != null) {
            if (finished) {
                levelTimer = new Countdown(taskScheduler,getAddonEnd());
            } else {
                levelTimer = new Countdown(taskScheduler,getNextLevelTime().getMillis()
                        - taskScheduler.currentMillis());
            }
            levelTimer.start();
            AddonInfo info = getAddonPolicy();
            // Paused under the same four conditions as the late registration timer.
            if (info.isRebuyUpcoming() || info.isPeriodActive() || isBreakUpcoming() || isOnBreak()) {
                levelTimer.pause();
            }
        }
    }

    /**
     * @param finished
     */
    void scheduleRebuyEndTimer(boolean finished) {
        // Only while on a break with a stored rebuy chip maximum is startTimer rebuilt; on the
        // finished path the duration is the stored rebuy end value.
        if (isOnBreak() && getRebuyChipsMax() != null) {
            if (finished) {
                startTimer = new Countdown(taskScheduler,getRebuyEnd());
            } else {
                startTimer = new Countdown(taskScheduler,getRebuyChipsMax().getMillis()
                        - taskScheduler.currentMillis());
            }
            startTimer.start();
            AddonInfo info = getAddonPolicy();
            if (info.isRebuyUpcoming() || info.isPeriodActive()) {
                startTimer.pause();
            }
        }
    }

    void startLateRegTimer() {
        // Rebuilds breakTimer to run until the late registration chips time, measured from the
        // scheduler's current millis.
        if (hasBreakSchedule() && getLateRegChips() != null) {
            breakTimer = new Countdown(taskScheduler,getLateRegChips().getMillis()
                    - taskScheduler.currentMillis());
            breakTimer.start();
            AddonInfo info = getAddonPolicy();
            if (info.isRebuyUpcoming() || info.isPeriodActive()) {
                breakTimer.pause();
            }
        }
    }

    public Countdown getReentryTimer() {
        return reentryTimer;
    }

    public Countdown getRebuyTimer() {
        return rebuyTimer;
    }

    public Countdown getStartTimer() {
        return startTimer;
    }

    public Countdown getLevelTimer() {
        return levelTimer;
    }

    public Countdown getBreakTimer() {
        return breakTimer;
    }

    public Countdown getLateRegTimer() {
        return lateRegTimer;
    }

    public Long getLateRegEnd() {
        return lateRegEnd;
    }

    public void setLateRegEnd(Long lateRegEnd) {
        this.lateRegEnd = lateRegEnd;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isHandByHand() {
        return handByHand;
    }

    /**
     * Turning the mode on resets the remaining count to the limit; turning it off leaves the count
     * as it was.
     */
    public void setHandByHand(boolean handByHand) {
        if(handByHand) {
            handByHandRemaining = handByHandLimit;
        }
        this.handByHand = handByHand;
    }

    public Credits getAddonCost() {
        return addonCost;
    }

    public void setAddonCost(Credits addonCost) {
        this.addonCost = addonCost;
    }

    /**
     * Counts down hand-by-hand mode and notifies the open tables when it ends.
     */
    public void decrementHandByHand() {
        // With the limit of 2, the first call leaves 1 and the second reaches 0, which ends the
        // mode, resets the count and fires HAND_BY_HAND_FINISHED on each opened table.
        if (!isHandByHand()) {
            return;
        } else {
            handByHandRemaining--;
            if (handByHandRemaining == 0) {
                handByHand = false;
                handByHandRemaining = handByHandLimit;
                for (app.client2.Table table : (List<app.client2.Table>) getAllTables()) {
                    if (table.isOpened()) {
                        table.fireEvent(HandEventType.HAND_BY_HAND_FINISHED);
                    }
                }
            }
        }
    }

    public Interval getChipRangeForPlayers() {
        // Measured from the scheduler's current time to the starting chips timestamp, so it
        // shrinks as that moment approaches.
        return new Timestamp(taskScheduler.currentMillis()).durationTo(getStartingChips());
    }

    public void setPrizeMode(PaymentMethod prizeMode) {
        this.prizeMode = prizeMode;
    }

    public void setTables(List tables){
        // Stores the caller's list reference as is and then fires TABLE_PLAYERS so listeners can
        // reread it.
        this.tables=tables;
        fireEvent(TournamentEventType.TABLE_PLAYERS);
    }

    public List getTables() {
        return tables;
    }
}

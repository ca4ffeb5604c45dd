/*
 * Holds the client-side state of a table context: tables this client has joined, keyed by
 * container id; players, keyed by player id; and game settings such as betting type, game state,
 * currency, ante, blind schedule and limit bet overrides. Subclasses supply the blinds, the
 * minimum buy-in, the default settings, the tournament format and player creation. createTable is
 * the only path that fills the table map: it builds a Table, attaches its listeners and registers
 * it. After that, findTable, getTableById and removeTable all work on that same map. getSmallStake
 * and getBigStake pick either an override or a subclass blind, depending on the current betting
 * type.
 */
package app.client2;

import app.adapter.CardSwapController;
import app.adapter.HandStateController;
import time.Clock;
import common.Assert;
import crash.report.CrashReporter;
import app.solneno.SolneNoListener;
import app.solneno.SolneNoSink;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.MonetaryType;
import game.rules.BettingType;
import game.rules.GameType;
import app.result.ReserveMoneyOptions;
import app.sessions.SessionId;
import app.session.supervisor.SupervisorResponse;
import app.lobby5.TournamentFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state of a table context: joined tables by container id, players by id, betting type,
 * currency and limit bet overrides.
 */
public abstract class AbstractTableContext{

    /**
     * Raw map from boxed container id to Table. Only registerTable puts entries into it, and it
     * rejects a second table with the same id.
     */
    protected Map joinedTables;

    /**
     * Raw map from boxed player id to Player. addPlayer checks that the id is not already present
     * before storing.
     */
    protected Map players = new HashMap();

    private MonetaryType currency;

    private GameType gameState;

    private BettingType bettingType;

    private CreditsFactory settings;

    /**
     * Used only while the betting type is a limit type. Null means getBigStake falls back to
     * getBigBlind.
     */
    private Credits bigBetOverride;

    /**
     * Used only while the betting type is a limit type. Null means getSmallStake falls back to
     * getSmallBlind.
     */
    private Credits smallBetOverride;

    /**
     * Handed to each SolneNoListener when createTable runs. A table created before
     * setTimeoutPolicy is called receives whatever value was held at that time.
     */
    private SolneNoSink timeoutPolicy;

    /**
     * Starts as SupervisorResponse.NOT_AVAILABLE rather than null, so getBlindSchedule returns a
     * value before any schedule is set.
     */
    private SupervisorResponse blindSchedule = SupervisorResponse.NOT_AVAILABLE;

    private Credits ante;

    protected GameModel gameRules;

    protected CrashReporter errorReporter;

    /**
     * Forwarded unchanged to each SolneNoListener built in createTable.
     */
    private boolean restricted;
    protected final Clock taskScheduler;

    /**
     * Betting type and game state start as null-object constants. getSmallStake and getBigStake
     * call isLimit on bettingType without a null check, so that field must stay non-null.
     */
    public AbstractTableContext(GameModel gameRules,
                                CrashReporter errorReporter,
                                boolean restricted,
                                Clock taskScheduler)
    {
        joinedTables = new HashMap();
        this.gameRules = gameRules;
        this.errorReporter = errorReporter;
        this.restricted = restricted;
        this.taskScheduler = taskScheduler;
        this.bettingType = BettingType.NULL_BETTING_TYPE;
        this.gameState = GameType.NULL;
    }

    public abstract boolean isActive();

    public abstract Credits getSmallBlind();

    public abstract Credits getMinBuyIn();

    public abstract CreditsFactory getDefaultSettings();

    public abstract TournamentFormat getSolneNo();

    /**
     * The small bet override applies only to limit betting. Example: with a limit betting type and
     * an override of 2, the result is 2. With a non-limit type it is getSmallBlind() even if an
     * override is set.
     */
    public Credits getSmallStake() {
        if (bettingType.isLimit() && smallBetOverride != null) {
            return smallBetOverride;
        } else {
            return getSmallBlind();
        }
    }

    /**
     * The big bet override applies only to limit betting; otherwise the big blind is used.
     */
    public Credits getBigStake() {
        if (bettingType.isLimit() && bigBetOverride != null) {
            return bigBetOverride;
        } else {
            return getBigBlind();
        }
    }

    public abstract Credits getBigBlind();

    public abstract Player createPlayer(long playerId, String nickname);
    //------ Big Bet Override Setter  ------------------------------------------------

    public void setBigBetOverride(Credits bigBetOverride) {
        this.bigBetOverride = bigBetOverride;
    }


    //------ Small Bet Override Setter  ------------------------------------------------

    public void setSmallBetOverride(Credits smallBetOverride) {
        this.smallBetOverride = smallBetOverride;
    }

    /**
     * If the container id is already present, IllegalArgumentException is thrown and the existing
     * table stays in the map. createTable calls this after attaching listeners, so on a duplicate
     * id the new Table is built and then discarded.
     */
    private void registerTable(Table table) {
        Table existing = (Table) joinedTables.get(table.getContainerId());
        if (existing != null) {
            throw new IllegalArgumentException("The table with game container id: " + table.getContainerId() + " has already" +
                    " been added" +
                    " to the joined tables.");
        } else {
            // Keyed by getContainerId(). getTableById and removeTable look up by container id, so both
            // must be the same number.
            joinedTables.put(table.getContainerId(), table);
        }
    }

    //------- Currency Access ----------------------------------------------------

    public void setCurrency(MonetaryType currency) {
        this.currency = currency;
    }

    public MonetaryType getCurrency() {
        return currency;
    }


    //-------- Settings Policy Setter ----------------------------------------------

    public void setSettingsPolicy(CreditsFactory settings) {
        this.settings = settings;
    }


    //-------- Settings Policy Getter ----------------------------------------------

    public CreditsFactory getSettingsPolicy() {
        return settings;
    }


    //-------- Settings Policy Reset ----------------------------------------------

    public void clearSettingsPolicy() {
        // After this call getSettingsPolicy returns null. The abstract getDefaultSettings is not
        // affected.
        settings = null;
    }



    //------ Joined Tables Access  ------------------------------------------------

    public Table findTable(SessionId sessionId) {
        // Looks up the same map that createTable fills, using the session number as the key. This
        // works only when that number equals the table's container id.
        return (Table) joinedTables.get(sessionId.getNumber());
    }

    public void removeTable(long containerId)
    {
        // Removing an id that is not present leaves the map unchanged.
        joinedTables.remove(containerId);
    }

    //-- Joined Table Factory Methods --------------------------------------------------------


    public Table createTable(long containerId)
    {
        // Listeners are attached in this order: hand state, card swap, then the SolneNo listener,
        // which gets the current timeout policy and restricted flag.
        Table result = new Table(containerId, this, errorReporter);
        result.addListener(new HandStateController(result));
        result.addListener(new CardSwapController(result));
        result.addListener(new SolneNoListener(result, timeoutPolicy, restricted));
        registerTable(result);
        return result;
    }

    public Table getTableById(long containerId)
    {
        return (Table) joinedTables.get(containerId);
    }

    public List getAllTables() {
        // Returns a new list, so callers may change it without touching the map. Its order follows
        // HashMap iteration, not the order of joining.
        List tableList = new ArrayList();
        tableList.addAll(joinedTables.values());
        return tableList;
    }

    
    //------ Player Container Operations ---------------------------------

    public void clearPlayers() {
        players.clear();
    }

    public void addPlayer(Player player) {
        long playerId = player.getId();
        // Uses Assert.requireTrue to check that no player with this id is stored yet. getPlayer
        // returns null for an unknown id.
        Assert.requireTrue(
                getPlayer(playerId) == null,
                "Should not add the same player id (" + playerId + ") to a game twice."
        );
        players.put(playerId, player);
    }

    public void removePlayer(long playerId) {
        players.remove(playerId);
    }

    public Player getPlayer(long playerId) {
        return (Player) players.get(playerId);
    }

    public List getAllPlayers() {
        // A fresh list in HashMap order. Later adds and removals do not show in it.
        return new ArrayList(players.values());
    }


    //-- Betting Type Access  -------------------------------------------------------------

    public BettingType getBettingType() {
        return bettingType;
    }

    public void setBettingType(BettingType bettingType) {
        this.bettingType = bettingType;
    }

    //--- Game State Access  ----------------------------------------------------------------

    public GameType getGameState() {
        return gameState;
    }

    public void setGameState(GameType gameState) {
        this.gameState = gameState;
    }


    public ReserveMoneyOptions getReserveMoneyOptions() {
        // Here this returns ReserveMoneyOptions.DEFAULT every time. The method is not final, so
        // subclasses can return something else.
        return ReserveMoneyOptions.DEFAULT;
    }

    //--- Blind Schedule Access  ---------------------------------------------------------------------------------

    public void setBlindSchedule(SupervisorResponse blindSchedule) {
        this.blindSchedule = blindSchedule;
    }

    public SupervisorResponse getBlindSchedule() {
        return blindSchedule;
    }

    //--- Ante ------------------------------------------------------------------------------------------------------

    /**
     * The ante last asked of the client (AnteDecisionIndication); null before the first request.
     */
    public void setAnte(Credits ante) {
        this.ante = ante;
    }

    public Credits getAnte() {
        return ante;
    }

    //------------- Hand History Policy  ----------------------------------------------

    public void setTimeoutPolicy(SolneNoSink timeoutPolicy) {
        this.timeoutPolicy = timeoutPolicy;
    }
}

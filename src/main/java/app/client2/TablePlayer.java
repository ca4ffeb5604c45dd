package app.client2;

import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.lobby5.TournamentFormat;
import app.result.ReserveMoneyOptions;
import common.Assert;
import crash.report.CrashReporter;
import time.Clock;

public class TablePlayer extends AbstractTableContext {

    /**
     * The table's small blind
     */
    private Credits smallBlind = Credits.ZERO;

    /**
     * The table's big blind.
     */
    private Credits bigBlind = Credits.ZERO;

    /**
     * The table's ante
     */
    private Credits tableAnte = Credits.ZERO;

    /**
     * Current states of the hand.
     */
    private ReserveMoneyOptions currentHand;

    /**
     * Constructor.
     *  @param gameModel the game model for the selected table.
     * @param errorReporter the CrashReporter class that manages the error reporting.
     * @param isCash true for a cash game
     * @param clock the clock
     */
    public TablePlayer(GameModel gameModel, CrashReporter errorReporter, boolean isCash, Clock clock) {
        super(gameModel, errorReporter, isCash, clock);
        // gameRules holds the game model that createPlayer delegates to.
        gameRules = gameModel;
    }

    /** @return the settings element of the user. */
    public CreditsFactory getDefaultSettings() {
        return getSettingsPolicy();
    }

    /** 
     * @return TournamentFormat.NULL.
     */
    public TournamentFormat getSolneNo() {
        // Always returns the NULL format.
        return TournamentFormat.NULL;
    }

    /** 
     * A dummy, it can never be active.
     * @return false.
     */
    public boolean isActive() {
        // Always returns false.
        return false;
    }

    /**
     * @return the table's ante.
     */
    public Credits getMinBuyIn() {
        // The three getters below return tableAnte, smallBlind and bigBlind in that order; all three start at
        // ZERO.
        return tableAnte;
    }

    /**
     * @return the table's small blind.
     */
    public Credits getSmallBlind() {
        return smallBlind;
    }

    /**
     * @return the table's big blind.
     */
    public Credits getBigBlind() {
        return bigBlind;
    }


    /**
     * Set the ante of the table.
     * We expect a non-null ante.
     * @param tableAnte the table's ante,
     */
    public void setTableAnte(Credits tableAnte) {
        // Only the ante is checked for null; setSmallBlind and setBigBlind store whatever they are given.
        Assert.notNull(tableAnte);
        this.tableAnte = tableAnte;
    }

    /**
     * Set the small blind of the table.
     * @param smallBlind the table's small blind.
     */
    public void setSmallBlind(Credits smallBlind) {
        this.smallBlind = smallBlind;
    }

    /**
     * Set the big blind of the table.
     * @param bigBlind the table's big blind.
     */
    public void setBigBlind(Credits bigBlind) {
        this.bigBlind = bigBlind;
    }

    /**
     * Create a player object.
     * @param id the player id
     * @param name the player name
     * @return the Player object that represents a specific game at a table.
     */
    public Player createPlayer(final long id, final String name) {
        // The returned Player comes from the game model's getGame.
        return gameRules.getGame(id, name);
    }

    public void setCurrentHand(ReserveMoneyOptions currentHand) {
        this.currentHand = currentHand;
    }

    /** @return the current state of reserved monies.*/
    public ReserveMoneyOptions getNullPotState() {
        // Null until setCurrentHand is called.
        return currentHand;
    }
}

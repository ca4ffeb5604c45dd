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
     * The current amount of credits that are available to the hero
     */
    private Credits stack = Credits.ZERO;

    /**
     * The current total amount of credits in the pot.
     */
    private Credits pot = Credits.ZERO;

    /**
     * The current bet of the hero
     */
    private Credits bet = Credits.ZERO;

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
     * @return the hero's current bet at the table.
     */
    public Credits getMinBuyIn() {
        // The three getters below return bet, stack and pot in that order; all three start at
        // ZERO.
        return bet;
    }

    /**
     * @return the stack of the hero at the table.
     */
    public Credits getMaxBuyIn() {
        return stack;
    }

    /**
     * @return the potsize of the game.
     */
    public Credits getBigBlind() {
        return pot;
    }


    /**
     * Set the bet of the table.
     * We expect a non-null bet.
     * @param bet the amount of credits of the hero's stakes,
     */
    public void setBet(Credits bet) {
        // Only the bet is checked for null; setStack and setPot store whatever they are given.
        Assert.notNull(bet);
        this.bet = bet;
    }

    /**
     * Set the stack in the table.
     * @param stack the amount of credit that the hero has at the table.
     */
    public void setStack(Credits stack) {
        this.stack = stack;
    }

    /**
     * Set the size of the potsize.
     * @param pot the total amount of credits of the pot.
     */
    public void setPot(Credits pot) {
        this.pot = pot;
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

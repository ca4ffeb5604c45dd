/*
 * Records one betting activity with its amounts and all-in flag, and offers shared constants for
 * the common activity types. Constructors chain down to the (type, minBet, maxBet) form, which
 * zeroes the bet amount; the later forms then set the bet amount, all-in flag and raise amount.
 * Equality is delegated to ValueComparison and hashing to HashCalculator, and getValues exposes
 * only the activity type.
 */
package app.betting;

import app.i18n.Credits;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class BettingAction implements ValueProvider {
  /**
   * These shared instances carry no amounts: bet amount, minimum and maximum are zero, raise
   * amount is null and all-in is false.
   */
  public static final BettingAction BLIND = new BettingAction(ActivityType.ACTIVITY_BLIND);
  public static final BettingAction FOLD = new BettingAction(ActivityType.ACTIVITY_FOLD);
  public static final BettingAction CHECK = new BettingAction(ActivityType.ACTIVITY_CHECK);
  public static final BettingAction BET = new BettingAction(ActivityType.ACTIVITY_BET);
  public static final BettingAction CALL = new BettingAction(ActivityType.ACTIVITY_CALL);
  public static final BettingAction RAISE = new BettingAction(ActivityType.ACTIVITY_RAISE);
  
  private ActivityType actionType;
  private Credits betAmount;
  private Credits raiseAmount;
  private boolean allIn = false;
  private Credits minBet;
  private Credits maxBet;
  /**
   * -1 marks the hash as not yet computed, so a computed hash of -1 is recomputed on every call.
   */
  private int cachedHash = -1;
  
  public BettingAction(ActivityType actionType, boolean allIn) {
    this(actionType);
    setAllIn(allIn);
  }

  public BettingAction(ActivityType actionType) {
    this(actionType, Credits.ZERO, Credits.ZERO);
  }

  /**
   * Chains to the zero-amount form first and then overwrites the bet amount; minBet and maxBet
   * stay zero.
   */
  public BettingAction(ActivityType actionType, Credits betAmount) {
    this(actionType, Credits.ZERO, Credits.ZERO);
    this.betAmount = betAmount;
  }

  public BettingAction(ActivityType actionType, Credits betAmount, boolean allIn) {
    this(actionType, betAmount);
    setAllIn(allIn);
  }

  public BettingAction(ActivityType actionType, Credits minBet, Credits maxBet) {
    this.actionType = actionType;
    this.minBet = minBet;
    this.maxBet = maxBet;
    betAmount = Credits.ZERO;
  }

  /**
   * This is the only constructor that sets raiseAmount; every other path leaves it null.
   */
  public BettingAction(ActivityType actionType, Credits betAmount, Credits raiseAmount, boolean allIn) {
    this(actionType, betAmount, allIn);
    this.raiseAmount = raiseAmount;
  }

  /**
   * All-in true is accepted only for bet, call and raise, and throws for any other type; false is
   * accepted for every type.
   */
  private void setAllIn(boolean allIn) {
    if (allIn && 
      (actionType != ActivityType.ACTIVITY_BET && 
        actionType != ActivityType.ACTIVITY_CALL && 
        actionType != ActivityType.ACTIVITY_RAISE)) {

      throw new IllegalArgumentException("Illegal combination of isAllIn and actionType");
    }
    this.allIn = allIn;
  }

  public Credits getBetAmount() {
    return betAmount;
  }

  public Credits getRaiseAmount() {
    return raiseAmount;
  }

  public ActivityType getActionType() {
    return actionType;
  }

  public boolean equals(Object o) {
    return ValueComparison.sameValues(this, o);
  }

  public List getValues() {
    List list = new ArrayList();
    list.add(actionType);
    return list;
  }

  private void computeHash() {
    cachedHash = HashCalculator.computeHash(this);
  }
  
  public int hashCode() {
    if (cachedHash == -1) computeHash();
    return cachedHash;
  }

  public String toString() {
    return "Action[" + actionType.toString()
            + ", current bet: " + betAmount + "]";
  }

  public String describeBetAmount() {
    return betAmount.format();
  }

  public boolean isAllIn() {
    return allIn;
  }
}

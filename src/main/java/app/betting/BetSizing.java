/*
 * Derives the call, bet, raise and limit amounts offered to a player, and converts a chosen amount
 * back through adjust. Under no-limit and pot-limit rules, a base all-in amount of at least the
 * call is added to every nonzero bet, raise and limit. Other rules keep bet and raise as given,
 * add the call to nonzero limits, and use a zero base.
 */
package app.betting;

import app.i18n.Credits;
import game.rules.BettingType;
import poker.action.ActionType;

public class BetSizing {
  private boolean allIn = false;
  private Credits call;
  private Credits bet;
  private Credits raise;
  private Credits betLimit;
  private Credits raiseLimit;
  private Credits allInAmount;

  public BetSizing(Credits allInAmount,
                   Credits bet,
                   Credits raise,
                   Credits betLimit,
                   Credits raiseLimit,
                   Credits call,
                   BettingType rules) {

    allIn = hasAllIn(rules);

    if (allIn) {
      // For example, an all-in amount of 30 with a call of 50 gives a base of 50. A bet of 100
      // then becomes 150, while a zero bet stays zero.
      this.allInAmount = adjust(allInAmount, call);
      this.call = call;
      this.bet = capAmount(bet, this.allInAmount);
      this.raise = capAmount(raise, this.allInAmount);
      this.betLimit = capAmount(betLimit, this.allInAmount);
      this.raiseLimit = capAmount(raiseLimit, this.allInAmount);
    }
    else {
      this.allInAmount = Credits.ZERO;
      this.call = call;
      this.betLimit = capAmount(betLimit, call);
      this.raiseLimit = capAmount(raiseLimit, call);
      this.bet = bet;
      this.raise = raise;
    }
  }

  private Credits adjust(Credits amount, Credits limit) {
    return Credits.max(limit, amount);
  }

  /**
   * Subtracts the base added in the constructor: with a base of 50, a raise of 150 returns 100. A
   * call returns the stored call, and null, zero or non-costly amounts come back unchanged.
   */
  public Credits adjust(ActionType actionType, Credits amount) {
    if (!isCostlyAction(actionType, amount)) return amount;
    if (actionType.equals(ActionType.CALL))
      return call;
    return amount.subtract(allInAmount);
  }

  public Credits getBet() {
    return bet;
  }

  public Credits getRaise() {
    return raise;
  }

  public Credits getBetLimit() {
    return betLimit;
  }

  public Credits getRaiseLimit() {
    return raiseLimit;
  }

  public Credits getCall() {
    return call;
  }

  /**
   * The order is call, bet, raise, betLimit, raiseLimit.
   */
  public Credits[] getAmounts() {
    return new Credits[]{
            getCall(),
            getBet(),
            getRaise(),
            getBetLimit(),
            getRaiseLimit()};
  }

  /**
   * Zero stays zero; any other amount grows by limit, so 20 with a limit of 50 gives 70.
   */
  private Credits capAmount(Credits amount, Credits limit) {
    if (amount.isZero()) return amount;
    return amount.add(limit);
  }

  private boolean isCostlyAction(ActionType actionType, Credits amount) {
    if (amount == null) return false;
    if (amount.isZero()) return false;
    if (actionType.isCostly()) {
      return true;
    }
    return false;
  }

  private boolean hasAllIn(BettingType rules) {
    return (rules.isNoLimit() || rules.isPotLimit());
  }
}

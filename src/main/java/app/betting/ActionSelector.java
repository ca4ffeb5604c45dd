/*
 * Picks the offered protocol betting-action code that matches a chosen ActionType and amount. Fold
 * and check go straight to fixed codes. For costly types, select first checks whether the amount
 * equals the current bet given at construction, and that flag steers call, bet and raise toward
 * other codes when those are offered. Lookups scan the offered array linearly and throw when a
 * required code is absent.
 */
package app.betting;

import app.i18n.Credits;
import common.Assert;
import poker.action.ActionType;
import poker.protocol.BettingAction;

public class ActionSelector {
  protected BettingAction[] actions;
  private Credits currentBet;

  public ActionSelector(BettingAction[] actions, Credits currentBet) {
    Assert.notNull(actions);
    Assert.notNull(currentBet);
    this.actions = actions;
    this.currentBet = currentBet;
  }

  public BettingAction select(ActionType actionType, Credits amount) {
    if(actionType.isCostly()) {
      // The test is exact equality: with a current bet of 40, an amount of 40 gives true and 41
      // gives false.
      boolean facingBet = isCurrentBet(amount);
      if(actionType.equals(ActionType.CALL)) return selectCall(facingBet);
      else if(actionType.equals(ActionType.LIMIT_BET) || actionType.equals(ActionType.NO_LIMIT_BET)) return selectBet(facingBet);
      else if(actionType.equals(ActionType.LIMIT_RAISE) || actionType.equals(ActionType.NO_LIMIT_RAISE)) return selectRaise(facingBet);
      else throw new IllegalArgumentException("Invalid type: " + actionType);
    }
    else if(actionType.equals(ActionType.FOLD)) return selectFold();
    else if(actionType.equals(ActionType.CHECK)) return selectCheck();
    else throw new IllegalArgumentException("Invalid type: " + actionType);
  }

  private BettingAction selectCheck() {
    return findAction(0);
  }

  private BettingAction selectBet(boolean facingBet) {
    // Code 5 wins whenever it is offered, whatever the amount. Otherwise a matching amount tries 8
    // and then 7 before falling back to 3.
    if(containsAction(actions, 5)) return findAction(5);
    else if(facingBet) {
      if(containsAction(actions, 8)) return findAction(8);
      else if(containsAction(actions, 7)) return findAction(7);
    }
    // The assert runs only with assertions enabled. Without them, a missing code 3 surfaces as the
    // RuntimeException from findAction.
    assert containsAction(actions, 3);
    return findAction(3);
  }

  private BettingAction selectCall(boolean facingBet) {
    if(facingBet && containsAction(actions, 6)) return findAction(6);
    else {
      assert containsAction(actions, 1);
      return findAction(1);
    }
  }
  /**
   * This method is protected so that RaiseSelector can replace this preference order.
   */
  protected BettingAction selectRaise(boolean facingBet) {
    if(facingBet && containsAction(actions, 9)) return findAction(9);
    assert containsAction(actions, 4);
    return findAction(4);
  }
  private BettingAction selectFold() {
    return findAction(2);
  }

  /**
   * Returns the first offered entry with the code, so later entries with the same code are never
   * chosen.
   */
  protected BettingAction findAction(int type) {
    for(int i = 0; i < actions.length; i++) {
      if(actions[i].getValue() == type) return actions[i];
    }
    throw new RuntimeException("Couldn't find actionType = " + type);
  }
  protected boolean containsAction(BettingAction[] actions, int type) {
    for(int i = 0; i < actions.length; i++) {
      if(actions[i].getValue() == type) return true;
    }
    return false;
  }
  private boolean isCurrentBet(Credits amount) {
    boolean result = false;
    if(amount.equals(this.currentBet)) result = true;
    return result;
  }
}

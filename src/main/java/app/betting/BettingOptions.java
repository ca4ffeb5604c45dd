/*
 * Bundles an action set with the current bet, which defaults to the set's minimum amount. The copy
 * constructor shares the other instance's action set and replaces only the current bet.
 */
package app.betting;

import app.i18n.Credits;
import poker.action.ActionSet;

public class BettingOptions {
  public static final BettingOptions EMPTY = new BettingOptions(ActionSet.EMPTY);
  
  private ActionSet actions;
  private Credits currentBet = Credits.ZERO;
  
  public BettingOptions(ActionSet actions) {
    this.actions = actions;
    // Overrides the ZERO initializer, so the current bet is whatever the set reports as its
    // minimum.
    currentBet = actions.getMinAmount();
  }

  public BettingOptions(BettingOptions other, Credits currentBet) {
    this(other.actions);
    this.currentBet = currentBet;   
  }

  public boolean isNotEmpty() {
  	// An identity test: only the EMPTY constant counts as empty, even if another instance holds an
  	// equal empty set.
  	return this != EMPTY;
  }
  
  public ActionSet getActions() {
    return actions;
  }

  public Credits getCurrentBet() {
    return currentBet;
  }
  
  public String toString() {
    return "BettingOptions";
  }

  /**
   * Classes must match exactly, so a subclass instance never equals a BettingOptions. Both fields
   * are compared null-safely.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    BettingOptions other = (BettingOptions) o;
    if (actions != null ? !actions.equals(other.actions) : other.actions != null) return false;
    if (currentBet != null ? !currentBet.equals(other.currentBet) : other.currentBet != null) return false;
    return true;
  }

  public int hashCode() {
    int result = actions != null ? actions.hashCode() : 0;
    result = 31 * result + (currentBet != null ? currentBet.hashCode() : 0);
    return result;
  }
}

/*
 * An ActionSelector variant whose raise choice ignores the current-bet comparison, preferring code
 * 9, then 8, then 4. A missing 4 throws from findAction.
 */
package app.betting;

import app.i18n.Credits;
import poker.protocol.BettingAction;

public class RaiseSelector extends ActionSelector {
  public RaiseSelector(BettingAction[] actions, Credits currentBet) {
    super(actions, currentBet);
  }
  protected BettingAction selectRaise(boolean facing) {
    if(containsAction(actions, 9)) return findAction(9);
    else if(containsAction(actions, 8)) return findAction(8);
    else return findAction(4);
  }
}

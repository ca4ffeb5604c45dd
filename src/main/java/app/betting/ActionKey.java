/*
 * A key pairing an action type with an amount, so that pairs with an equal type and an equal
 * amount match in hash-based collections.
 */
package app.betting;

import app.i18n.Credits;
import poker.action.ActionType;

public class ActionKey {
  private ActionType actionType;
  private Credits amount;

  public ActionKey(ActionType actionType, Credits amount) {
    this.actionType = actionType;
    this.amount = amount;
  }

  public Credits getAmount() {
    return amount;
  }

  public ActionType getActionType() {
    return actionType;
  }

  /**
   * This side's type and amount must be non-null: a null field throws here and in hashCode.
   */
  public boolean equals(Object o) {
    if (!(o instanceof ActionKey)) return false;
    ActionKey other = (ActionKey)o;
    return
            this.actionType.equals(other.actionType) &&
                    this.amount.equals(other.amount);
  }

  public int hashCode() {
    int result;
    result = actionType.hashCode();
    result = 31 * result + amount.hashCode();
    return result;
  }
}

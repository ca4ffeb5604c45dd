/*
 * Holds one ActionType, set at construction and exposed read-only.
 */
package app.betting;

import poker.action.ActionType;

public class ActionHolder {
  private ActionType action;

  public ActionHolder(ActionType action) {
    this.action = action;
  }

  public ActionType getAction() {
    return action;
  }
}

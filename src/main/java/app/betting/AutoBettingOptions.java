/*
 * Pairs a preselected action type with the action set it applies to; DEFAULT holds INVALID with
 * the empty set. isAllIn reports whether the stored set has any actions.
 */
package app.betting;

import poker.action.ActionSet;
import poker.action.ActionType;

public class AutoBettingOptions {
  public static final AutoBettingOptions DEFAULT = new AutoBettingOptions(ActionType.INVALID, ActionSet.EMPTY);
  
  private ActionType actionType;
  private ActionSet options;

  public AutoBettingOptions(ActionType actionType, ActionSet options) {
    this.actionType = actionType;
    this.options = options;
  }

  public boolean isAllIn() {
    return options.hasActions();
  }

  public ActionType getActionType() {
    return actionType;
  }

  public ActionSet getOptions() {
    return options;
  }

  public String toString() {
    return "AutoBettingOptions[" + actionType + ", " + options + "]";
  }
}

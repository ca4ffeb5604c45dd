/*
 * An ActionBuilder variant that differs only in code 8, which builds a raise from the limit
 * amounts instead of a bet. Normalization, the amounts and every other code mapping are the same.
 */
package app.betting;

import app.i18n.Credits;
import game.rules.BettingType;
import poker.action.BettingAction;

public class AlternateActionBuilder extends ActionBuilder {
  public AlternateActionBuilder(poker.protocol.BettingAction[] actionTypes, BetSizing bs, Credits smallestChip, BettingType rules) {
    super(actionTypes, bs, smallestChip, rules);
  }

  BettingAction createAction(poker.protocol.BettingAction at) {
    BettingAction action;
    switch (at.getValue()) {
      case 0: action = check(); break;
      case 1:
      case 6: action = call(call); break;
      case 2: action = fold(); break;
      case 3:
      case 5:
      case 7: action = bet(bet, raise, smallestChip); break;
      case 4:
      case 8:
      // Code 8 joins 4 and 9 here, so it is sized from betLimit and raiseLimit.
      case 9: action = raise(betLimit, raiseLimit, smallestChip); break;
      default: throw new RuntimeException(
              "Unknown T_BettingAction: " + at.getValue());
    }
    return action;
  }
}

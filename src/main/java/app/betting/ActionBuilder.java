/*
 * Turns the protocol betting-action codes offered to a player into an ActionSet of poker actions
 * with amounts attached. The constructor copies the call, bet, raise and limit amounts from a
 * BetSizing. buildOptions then indexes the codes, drops redundant ones in normalize, and maps each
 * remaining code through createAction. Bets and raises are built as limited or no-limit actions
 * according to the BettingType rules.
 */
package app.betting;

import app.i18n.Credits;
import game.rules.BettingType;
import poker.action.ActionSet;
import poker.action.ActionType;
import poker.action.BettingActions;
import poker.action.BettingAction;

import java.util.Iterator;

public class ActionBuilder {
  protected Credits smallestChip;
  protected Credits bet;
  protected Credits raise;
  protected Credits betLimit;
  protected Credits raiseLimit;
  protected Credits call;
  private poker.protocol.BettingAction[] actionTypes;
  private BettingType rules;

  public ActionBuilder(poker.protocol.BettingAction[] actionTypes, BetSizing bs, Credits smallestChip, BettingType rules) {
    this.rules = rules;
    this.actionTypes = actionTypes;
    this.smallestChip = smallestChip;
    this.bet = bs.getBet();
    this.raise = bs.getRaise();
    this.betLimit = bs.getBetLimit();
    this.raiseLimit = bs.getRaiseLimit();
    this.call = bs.getCall();
  }

  public ActionSet buildOptions() {
    // The index keeps one action per code in ascending code order, so the resulting set follows
    // code order, not input order.
    ActionTypeIndex seg = newActionSet(actionTypes);
    normalize(seg);
    // The array is sized after normalize, so it matches the codes still in the index.
    BettingAction[] actions = new BettingAction[seg.size()];
    Iterator i = seg.iterator2();
    for (int index = 0; index < actions.length; index++) {
      actions[index] = createAction((poker.protocol.BettingAction)i.next());
    }
    return new ActionSet(actions);
  }

  /**
   * Codes 1 and 6 both become a call of the stored call amount, codes 3, 5, 7 and 8 become a bet,
   * and codes 4 and 9 become a raise. Any other code throws and aborts the whole buildOptions
   * call.
   */
  BettingAction createAction(poker.protocol.BettingAction at) {
    BettingAction action;
    switch (at.getValue()) {
      case 0: action = check(); break;
      case 1:
      case 6: action = call(call); break;
      case 2: action = fold(); break;
      case 3:
      case 5:
      case 7:
      case 8: action = bet(bet, raise, smallestChip); break;
      case 4:
      // Raises are sized from betLimit and raiseLimit, not from bet and raise.
      case 9: action = raise(betLimit, raiseLimit, smallestChip); break;
      default: throw new RuntimeException(
              "Unknown T_BettingAction: " + at.getValue());
    }
    return action;
  }

  protected BettingAction fold() {
    return BettingActions.create(ActionType.FOLD);
  }

  protected BettingAction check() {
    return BettingActions.create(ActionType.CHECK);
  }

  protected BettingAction call(Credits call) {
    return BettingActions.createLimited(ActionType.CALL, call);
  }

  /**
   * Limit rules take only the fixed bet amount; other rules also pass raise and smallest chip.
   */
  protected BettingAction bet(Credits bet, Credits raise, Credits smallestChip) {
    if (rules.isLimit()) {
      return BettingActions.createLimited(ActionType.LIMIT_BET, bet);
    }
    else {
      return BettingActions.createNoLimit(ActionType.NO_LIMIT_BET, bet, raise, smallestChip);
    }
  }

  /**
   * Like bet, limit rules use only the first amount, while other rules pass all three amounts to
   * the no-limit factory.
   */
  protected BettingAction raise(Credits bet, Credits raise, Credits smallestChip) {
    if (rules.isLimit()) {
      return BettingActions.createLimited(ActionType.LIMIT_RAISE, bet);
    }
    else {
      return BettingActions.createNoLimit(ActionType.NO_LIMIT_RAISE, bet, raise, smallestChip);
    }
  }

  // drops codes 7 and 9 when their counterparts 3 and 4 are also offered
  private void normalize(ActionTypeIndex seg) {
    // For example, codes {3, 4, 7} lose 7 and build two actions, while a lone {7} keeps 7.
    if (seg.containsType(7) && seg.containsType(3)) {
      seg.removeType(7);
    }
    if (seg.containsType(9) && seg.containsType(4)) {
      seg.removeType(9);
    }
  }

  private ActionTypeIndex newActionSet(poker.protocol.BettingAction[] actionTypes) {
    return new ActionTypeIndex(actionTypes);
  }
}

/*
 * Formats betting lines for a hand history into a caller-supplied StringBuffer. A player action is
 * written as the name, a verb, an optional amount and an optional all-in tag. Blind posts and
 * bring-ins each use their own fixed wording. Every line ends with LineWriter's line separator,
 * and every amount is formatted by MoneyFormatter.formatMoney.
 */
package bo;

import app.betting.ActivityType;
import app.betting.BettingAction;
import app.i18n.Credits;
import common.Assert;

public class ActionWriter {

  /**
   * The tag is appended only when the flag is true, so callers can pass the action's flag without
   * checking it first.
   */
  static void appendAllIn(StringBuffer buffer, boolean allIn) {
    if(allIn) {
      buffer.append(" [all in]");
    }
  }

  /**
   * adds a line to the hand history for a player action
   */
  static void appendActionLine(StringBuffer buffer, String name,
      BettingAction action) {
    buffer.append(name).append(" ");
    buffer.append(actionVerb(action));
    appendAmount(buffer, action);
    appendAllIn(buffer, action.isAllIn());
    LineWriter.appendNewline(buffer);
  }

  /**
   * returns the action verb
   */
  private static String actionVerb(BettingAction action) {
    String verb ="";
    // Any activity type not listed here reaches Assert.fail; if that call returns, the fallback
    // verb is written so the line is still produced.
    if (action.getActionType() == ActivityType.ACTIVITY_BET) {
      verb = "bets";
    }else if (action.getActionType() == ActivityType.ACTIVITY_RAISE) {
      verb = "raises";
    }else if (action.getActionType() == ActivityType.ACTIVITY_CALL) {
      verb = "calls";
    }else if (action.getActionType() == ActivityType.ACTIVITY_CHECK) {
      verb = "checks";
    }else if (action.getActionType() == ActivityType.ACTIVITY_FOLD) {
      verb = "folds";
    }else {
      Assert.fail("Unknown bet action in hand history.");
      verb = "does something unexpected";
    }
    return verb;
  }

  /**
   * appends the amount associated with the action verb
   */
  private static void appendAmount(StringBuffer buffer, BettingAction action) {
    // Bet, raise and call carry the raise amount, while check and fold get no amount.
    switch (action.getActionType()) {
      case ACTIVITY_BET:
      case ACTIVITY_RAISE:
      case ACTIVITY_CALL:
        buffer.append(" ").append(MoneyFormatter.formatMoney(action.getRaiseAmount()));
        break;
      default:
        break;
    }
    // A raise then adds the total it reaches, giving a line such as "name raises <raise amount> to
    // <bet amount>".
    if (action.getActionType() == ActivityType.ACTIVITY_RAISE) {
      buffer.append(" to ").append(MoneyFormatter.formatMoney(action.getBetAmount()));
    }
  }

  /**
   * Appends a small or big blind line to the hand history
   */
  private static void appendBlindLine(StringBuffer buffer, String name, String sblind, Credits amount, Boolean allIn) {
    buffer.append(name).append(" posts ").append(sblind).append(" blind (").append(MoneyFormatter.formatMoney(amount)).append(")");
    appendAllIn(buffer, allIn);
    // Appending LineWriter.newline directly has the same effect as calling appendNewline.
    buffer.append(LineWriter.newline);
  }

  /**
   * Appends a small or big (or dead) blind line to the hand history depending on the
   * given parameters.
   */
  static void appendBlindPost(StringBuffer buffer, String name,
      Credits amount, Boolean small, Boolean allIn, Boolean dead) {
    // The dead flag is checked before small, so a dead small blind is written as "dead blind" and
    // never as "small blind".
    if(dead) {
      appendBlindLine(buffer, name, "dead", amount, allIn);
    } else {
      if (small) {
        appendBlindLine(buffer, name, "small", amount, allIn);
      } else {
        appendBlindLine(buffer, name, "big", amount, allIn);
      }
    }
  }

  /**
   * appends a forced bet action
   */
  static void appendBringIn(StringBuffer buffer, String name, Credits bringIn,
      Boolean small, Boolean allIn) {
    String sblind;
    if (small) {
      sblind = "small";
    } else {
      sblind = "big";
    }
    // Unlike a blind post, the bring-in line has no "posts" verb and no parentheses, for example
    // "name small bring in <amount>".
    buffer.append(name).append(" ").append(sblind).append(" bring in ").
        append(MoneyFormatter.formatMoney(bringIn));
    appendAllIn(buffer, allIn);
    LineWriter.appendNewline(buffer);
  }

}

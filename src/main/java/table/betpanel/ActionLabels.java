/*
 * Turns an ActionType into the translated button caption and into the amount text shown beside it,
 * which is read from a BettingModel.
 */
package table.betpanel;

import lingo.MessageProvider;
import lingo.TranslationKey;
import poker.action.ActionType;

public class ActionLabels
{
  private MessageProvider translator;

  public ActionLabels(MessageProvider translator)
  {
    this.translator = translator;
  }

  /**
   * Both bet kinds share the bet caption, and only NO_LIMIT_RAISE uses the raise-to key. Any other
   * type, such as INVALID, falls out of the switch to the throw below.
   */
  public String getActionText(ActionType type)
  {
    switch (type)
    {
      case FOLD:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_FOLD).format();
      case CHECK:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_CHECK).format();
      case CALL:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_CALL).format();
      case LIMIT_BET:
      case NO_LIMIT_BET:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BET).format();
      case LIMIT_RAISE:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE).format();
      case NO_LIMIT_RAISE:
        return this.translator.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE_TO).format();
    }
    throw new IllegalArgumentException("Unknown type: " + type);
  }

  /**
   * Fold and check show no amount. Fixed-size actions show their own amount from the action set,
   * and no-limit actions show the amount the player has selected.
   */
  public static String getActionAmountText(ActionType type, BettingModel model)
  {
    switch (type)
    {
    case FOLD:
    case CHECK:
      return "";
    case CALL:
    case LIMIT_BET:
    case LIMIT_RAISE:
      return model.getActionLabel(type);
    case NO_LIMIT_BET:
    case NO_LIMIT_RAISE:
      return model.getSelectedAmountText();
    }
    throw new IllegalArgumentException("Unknown type: " + type);
  }
}

package bo;

import app.i18n.Credits;
import app.i18n.CreditsFormatter;

/**
 * Every amount in the history is formatted through CreditsFormatter.EXACT_US.
 */
public class MoneyFormatter {

  /**
   * returns a formatted money string for a given amount
   */
  static String formatMoney(Credits amount) {
    return CreditsFormatter.EXACT_US.format(amount);
  }
}

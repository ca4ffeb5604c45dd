/*
 * Builds the header parts of a hand history into a given StringBuffer. The table line holds the
 * headline, table id, betting code, game type, blinds, an optional ante and the currency
 * description. Further parts are an optional tournament suffix and a supervisor session line.
 */
package bo;

import app.i18n.Credits;
import app.i18n.MonetaryType;
import app.session.supervisor.SupervisorResponse;
import app.session.supervisor.SupervisorStatus;
import game.rules.BettingType;
import game.rules.GameType;

public class HeaderWriter {

  /**
   * appends a header line with information about the table
   */
  static void appendTableHeader(StringBuffer buffer, GameType gameType,
      MonetaryType currencyType, BettingType betType, Credits ante, String headline,
      long tableIndex, Credits smallBlindAmount, Credits bigBlindAmount) {

    buffer.append("Table: ");
    buffer.append(headline);
    buffer.append(" [").append(tableIndex).append("]");
    buffer.append(" (").append(betType.getCode()).append(" ").append(gameType);
    buffer.append(" ").append(formatBlinds(smallBlindAmount, bigBlindAmount));

    // The ante part is written only for a positive amount, so a zero ante is left out.
    if (ante.getAmount() > 0) {
      buffer.append(", ante: ").append(MoneyFormatter.formatMoney(ante));
    }
    // This closes the parenthesis opened before the betting code, and it is the only step that
    // ends the table line.
    LineWriter.appendLine(buffer, ", " + currencyType.getDescription() + ")");
  }

  /**
   * returns a formatted String of the small and big blind
   */
  static String formatBlinds(Credits smallBlindAmount, Credits bigBlindAmount) {
    return (MoneyFormatter.formatMoney(smallBlindAmount) +
        "/" + MoneyFormatter.formatMoney(bigBlindAmount));
  }

  static void appendTournamentInfo(StringBuffer buffer, final String reference,
      final String tournamentName, Credits buyIn) {
    buffer.append(" (TOURNAMENT: ");
    buffer.append("\"").append(tournamentName).append("\"").append(", ");
    buffer.append(reference);

    // A null buy-in leaves out the buy-in part, but the parenthesis is still closed.
    if (buyIn != null) {
      buffer.append(", ").append("buy-in: ").append(MoneyFormatter.formatMoney(buyIn));
    }
    buffer.append(")");
  }

  static void appendSupervisor(StringBuffer buffer, final SupervisorResponse supervisorResponse) {
    // Either the NOT_AVAILABLE response or any status other than OK writes the n/a line. Only an
    // OK response writes its session reference and details.
    if (SupervisorResponse.NOT_AVAILABLE.equals(supervisorResponse)
        || !supervisorResponse.getStatus().equals(SupervisorStatus.OK)) {
      LineWriter.appendLine(buffer, "Supervisor session Id. n/a");
    } else {
      LineWriter.appendLine(
          buffer,
          "Supervisor session Id. " + supervisorResponse.getSessionReference() + ", " +
              "ticket id." + " " + supervisorResponse.getDetails());
    }
  }

}

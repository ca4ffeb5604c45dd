/*
 * Writes the card parts of a hand history: dealing headers, bracketed comma-separated card lists,
 * hole cards per player, showdown cards with the hand headline, and board streets. Seven card stud
 * games label each dealing round by its street, and all other games use "pocket cards".
 */
package bo;

import app.card.Card;
import app.card.CardList;
import app.card.HandDescription;
import game.rules.GameType;

import java.util.List;

/**
 * Responsible for outputting cards in an interpretable manner to hand histories.
 */
public class CardWriter {

  static String pocketCardsLabel = "pocket cards";
  static String dealingTo = "Dealing to ";

  static boolean isSevenCardStud(GameType gameType) {
    return gameType == GameType.SEVEN_CARD_STUD ||
        gameType == GameType.SEVEN_CARD_STUD_HI_LO;
  }

  /**
   * Round 1 gives "pocket cards" and round 5 or higher gives "river". Every other round below 5
   * gives round + 2 followed by "th street", so rounds 2 to 4 become "4th" to "6th street".
   */
  static String streetName(int round) {
    if (round == 1) return pocketCardsLabel;
    if (round < 5) return (round + 2) + "th street";
    return "river";
  }

  /**
   * appends dealing string to history, if game is SevenCardStud the street name is used
   */
  static void appendDealing(StringBuffer buffer, int round, GameType gameType) {
    String cardsLabel;
    if (isSevenCardStud(gameType)) {
      cardsLabel = streetName(round);
    } else {
      cardsLabel = pocketCardsLabel;
    }
    LineWriter.appendLine(buffer, "Dealing " + cardsLabel);
  }

  /**
   * Writes length cards starting at index from, so from 3 with length 1 writes only the fourth
   * card, and length 0 writes "[]". The list must hold Card objects and have at least from +
   * length entries.
   */
  static void appendCards(StringBuffer buffer, List list, int from, int length) {
    buffer.append("[");
    for (int i = 0; i < length; i++) {
      buffer.append(((Card) list.get(from + i)).toShortString());
      if (i + 1 < length) buffer.append(", ");
    }
    buffer.append("]");
  }

  static void appendHoleCards(StringBuffer buffer, String player, List cards) {
    buffer.append(dealingTo).append(player).append(": ");
    appendCards(buffer, cards, 0, cards.size());
    LineWriter.appendNewline(buffer);
  }

  static void appendHandName(StringBuffer buffer, final HandDescription handEvalHigh) {
    if (handEvalHigh != null) {
      buffer.append(" (").append(handEvalHigh.getHeadline()).append(")");
    }
  }

  static void appendCardsAndName(StringBuffer buffer, final CardList mainList,
                                 final HandDescription handEvalHigh) {
    // Nothing is written when the list is null or all of its cards are hidden, so the summary line
    // then shows no cards and no hand name.
    if (mainList != null && !mainList.allHidden()) {
      List temp = mainList.copyCards();
      buffer.append(", ");
      appendCards(buffer, temp, 0, temp.size());
      appendHandName(buffer, handEvalHigh);
    }
  }

  static void appendStreet(StringBuffer b, CardList c) {
    b.append(SolneNo.dashes).append(" ");
    int size = c.size();
    List temp = c.copyCards();
    // The board size picks the street: 3 cards writes the whole flop, while 4 or 5 cards writes
    // only the newest card. Any other size writes just the dashes prefix and a newline.
    if (size == 3) {
      b.append("Dealing flop ");
      appendCards(b, temp, 0, 3);
    } else if (size == 4) {
      b.append("Dealing turn ");
      appendCards(b, temp, 3, 1);
    } else if (size == 5) {
      b.append("Dealing river ");
      appendCards(b, temp, 4, 1);
    }
    LineWriter.appendNewline(b);
  }

}

/*
 * Writes the player parts of a hand history: the user and button header, one seat line per player
 * with the starting stack, and the queued announcement strings. It also writes each summary line
 * with the final stack, the net change and any shown cards. Seats are written 1-based from the
 * zero-based seat index, which also indexes the stacks list.
 */
package bo;

import app.card.CardList;
import app.card.HandDescription;
import app.client2.Player;
import app.i18n.Credits;
import app.records.SeatIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PlayerListWriter {

  /**
   * appends players info for the header: seat, name, stack size
   * @param buf StringBuffer to append output to
   * @param stacks players stacks as list
   * @param players list of players
   */
  static void appendPlayers(StringBuffer buf, final List stacks,
                            final Collection players) {
    buf.append("Players in round: ");
    buf.append(players.size());
    LineWriter.appendNewline(buf);
    for (Iterator i = players.iterator(); i.hasNext();) {
      Player p = (Player)i.next();
      int position = p.getSeat().getSeatNumber().getIndex();
      // The stacks list is indexed by seat index, so it needs an entry for every occupied index.
      // For example, index 3 reads stacks.get(3) and prints "Seat 4".
      appendPlayer(buf, (Credits) stacks.get(position), position, p.getNickname());
      LineWriter.appendNewline(buf);
    }
  }

  /**
   * Appends strings.
   *
   * @param buf Object of type StringBuffer used for buffering and export.
   * @param c   Collection with String objects.
   */
  static void appendStrings(StringBuffer buf, final Collection c) {
    // Strings are appended as they are, with no separator, so each one must carry its own line
    // ending.
    for (Iterator it = c.iterator(); it.hasNext(); ) {
      String line = (String)it.next();
      buf.append(line);
    }
  }

  static void appendHandHeader(StringBuffer buf, String actorName, Collection players,
      Collection announcements, ArrayList stacks, SeatIndex dealerIndex) {
    LineWriter.appendLine(buf, "User: "+actorName);
    // The button line is skipped when no dealer seat is set.
    if (dealerIndex != SeatIndex.NONE) {
      buf.append("Button: seat ");
      buf.append(dealerIndex.getIndex() + 1);
      LineWriter.appendNewline(buf);
    }
    PlayerListWriter.appendPlayers(buf, stacks, players);
    PlayerListWriter.appendStrings(buf, announcements);
  }

  static void appendPlayer(StringBuffer buf, Credits stack, int position, String name) {
    buf.append("Seat ");
    buf.append(position + 1);
    buf.append(": ");
    buf.append(name);
    buf.append(" (").append(MoneyFormatter.formatMoney(stack)).append(")");
  }

  static void appendPlayerResult(StringBuffer buffer, int position, Credits stack, Credits newStack, String name,
      CardList cardList, HandDescription handEvalHigh) {
    PlayerListWriter.appendPlayer(buffer, newStack, position, name);
    // Net is the new stack minus the starting stack. A stack going from 100 to 80 gives -20, which
    // is written as "-" plus the formatted 20, and a net of zero writes no net part.
    long lNet =(newStack.getAmount() - stack.getAmount());
    if (lNet != 0){
      // The absolute value is wrapped in the new stack's monetary type, and the sign is added
      // separately as text.
      Credits net = new Credits(Math.abs(lNet), newStack.getType());
      String sign;
      if (lNet < 0) {
        sign = "-";
      } else {
        sign = "+";
      }
      buffer.append(", net: ").append(sign).append(MoneyFormatter.formatMoney(net));
    }
    CardWriter.appendCardsAndName(buffer, cardList, handEvalHigh);
    LineWriter.appendNewline(buffer);
  }

}

/*
 * Turns pot results into summary lines. Each result becomes a PotWinner, and winners are grouped
 * by pot index in a TreeMap. One line is then written per pot index in ascending order, holding
 * the pot label, its total and the winners. In hi-lo games each winner is tagged High or Low when
 * a pot has several winners.
 */
package bo;

import app.client2.Table;
import app.i18n.Credits;
import common.Assert;
import game.rules.GameType;
import poker.protocol.PotResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Responsible for outputting pot results to hand history.
 */
public class PotWriter {

  static Collection toPotEntries(Collection potResults, Table table) {
    List entries = new LinkedList();
    for (Iterator iterator = potResults.iterator(); iterator.hasNext(); ) {
      PotResult potResult = (PotResult)iterator.next();
      entries.add(PotWinner.of(table, potResult));
    }
    return entries;
  }

  /**
   * Merges winners that share a pot index into one list. The TreeMap keeps the keys sorted, so the
   * main pot at index 0 comes first.
   */
  static TreeMap groupByPot(final Collection potResults) {
    TreeMap potMap = new TreeMap();
    for (Iterator it = potResults.iterator(); it.hasNext(); ) {
      PotWinner p = (PotWinner)it.next();
      Integer potIndex = p.getSeat();
      List list;
      if (potMap.containsKey(potIndex)) {
        list = (List)potMap.get(potIndex);
      } else {
        list = new ArrayList();
      }
      list.add(p);
      potMap.put(potIndex, list);
    }
    checkPotTotal(potResults, potMap);
    return potMap;
  }

  private static void checkPotTotal(final Collection entries, final TreeMap potMap) {
    int winnerCount = 0;
    for (Iterator iterator = potMap.values().iterator(); iterator.hasNext(); ) {
      List winners = (List)iterator.next();
      winnerCount += winners.size();
    }
    Assert.assertEquals(winnerCount, entries.size(), "Missing HaHi pots.");
  }

  /**
   * Only seven card stud hi-lo and Omaha hi-lo are treated as split games.
   */
  static boolean isHiLo(GameType gameType) {
    return gameType == GameType.SEVEN_CARD_STUD_HI_LO || gameType == GameType.OMAHA_HI_LO;
  }

  static void appendPotWinner(StringBuffer buffer, GameType gameType, PotWinner potEntry) {
    buffer.append(potEntry.getName());
    buffer.append(" (");
    buffer.append(MoneyFormatter.formatMoney(potEntry.getAmount()));
    if (isHiLo(gameType)) {
      buffer.append(" ");
      buffer.append(potEntry.isHigh() ? "High" : "Low");
    }
    buffer.append(")");
  }

  static void appendPotWinnerSimple(StringBuffer buffer, PotWinner potEntry) {
    buffer.append(potEntry.getName());
    buffer.append(" (").append(MoneyFormatter.formatMoney(potEntry.getAmount())).append(")");
  }


  static void appendWinners(StringBuffer buffer, GameType gameType,
                                   List winners) {
    // A single winner is written without a High or Low tag, even in a hi-lo game.
    if (winners.size() == 1) {
      appendPotWinnerSimple(buffer, (PotWinner)winners.get(0));
    } else {
      for (Iterator it = winners.iterator(); it.hasNext(); ) {
        PotWinner potEntry = (PotWinner)it.next();
        appendPotWinner(buffer, gameType, potEntry);
        // The comma goes only between winners, never after the last one.
        if (it.hasNext()) {
          buffer.append(", ");
        }
      }
    }
  }

  static void appendPot(StringBuffer b, Credits[] pots, int index) {
    String label;
    if (index == 0) {
      label = "Main pot";
    } else {
      label = "Side pot " + index;
    }
    // The label and total are written only when pots has a non-null entry at this index. Otherwise
    // the line begins directly with " won by".
    if (pots != null && pots.length > index && pots[index] != null) {
      b.append(label).append(": ").append(MoneyFormatter.formatMoney(pots[index]));
    }
  }

  /**
   * Adds information as to how many side pots, as well as the name s of the players awarded each.
   *
   * @param potMap Winners grouped by pot index.
   */
  static void appendPotResults(StringBuffer buffer, GameType gameType, final Credits[] pots, TreeMap potMap) {
    // potSeat is the pot index key of each group. With pot indices 0 and 2, the
    // second group uses pots[2] and "Side pot 2".
    int potSeat = 0;
    // Each pot index gives one line such as "Main pot: <total> won by A (<amount>), B (<amount>)".
    for (Iterator it = potMap.keySet().iterator(); it.hasNext(); ) {
      potSeat = ((Integer)it.next()).intValue();
      List winners = (List)potMap.get(Integer.valueOf(potSeat));
      appendPot(buffer, pots, potSeat);
      buffer.append(" won by ");
      appendWinners(buffer, gameType, winners);
      LineWriter.appendNewline(buffer);
    }
  }

}

/*
 * Orders two Table objects by the compareTo of their getMinBet values, returns 0 when either
 * argument is null and throws IllegalArgumentException for any non-Table argument.
 */
package app.ordering;

import app.client2.Table;

import app.sessions.SessionComparator;

/**
 * Orders tables by minimum bet.
 */
public class StringValueDComparator extends SessionComparator {

  @Override
  public int compareItems(Object one, Object two) {
    if (one == null || two == null) {
      return 0;
    } else if (one instanceof Table && two instanceof Table) {
      Table table1 = (Table) one;
      Table table2 = (Table) two;

      return table1.getMinBet().compareTo(table2.getMinBet());
    } else {
      throw new IllegalArgumentException("Illegal comparison.");
    }
  }
}

/*
 * Orders two Table objects by ascending getSeatCount, returns 0 when either is null and throws
 * IllegalArgumentException for any non-Table.
 */
package app.ordering;

import app.client2.Table;

import app.sessions.SessionComparator;

/**
 * Orders tables by seat count.
 */
public class IntValueCComparator extends SessionComparator {

  @Override
  public int compareItems(Object one, Object two) {
    if (one == null || two == null) {
      return 0;
    } else if (one instanceof Table && two instanceof Table) {
      Table table1 = (Table) one;
      Table table2 = (Table) two;

      // Integer.compareTo avoids subtraction overflow; 6 versus 9 gives a negative result.
      return Integer.valueOf(table1.getSeatCount()).compareTo(
          table2.getSeatCount());
    } else {
      throw new IllegalArgumentException("Illegal comparison.");
    }
  }
}

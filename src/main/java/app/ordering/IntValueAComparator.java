/*
 * Orders two Table objects by ascending getActiveIndex, treats a null on either side as equal and
 * throws IllegalArgumentException for any non-Table.
 */
package app.ordering;

import app.client2.Table;

import app.sessions.SessionComparator;

/**
 * Orders tables by active index.
 */
public class IntValueAComparator extends SessionComparator {

  @Override
  public int compareItems(Object one, Object two) {
    if (one == null || two == null) {
      return 0;
    } else if (one instanceof Table && two instanceof Table) {
      Table table1 = (Table) one;
      Table table2 = (Table) two;

      // Integer.compareTo avoids subtraction overflow; 2 versus 5 gives a negative result.
      return Integer.valueOf(table1.getActiveIndex()).compareTo(
          table2.getActiveIndex());
    } else {
      throw new IllegalArgumentException("Illegal comparison.");
    }
  }
}

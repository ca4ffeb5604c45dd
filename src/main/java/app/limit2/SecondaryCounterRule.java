/*
 * Decrements originY, never below zero, and reports whether it is still positive; 1 becomes 0 and
 * returns false.
 */
package app.limit2;

import layout.Snapshot;

public class SecondaryCounterRule implements CounterRule {
   public boolean apply(Snapshot constraints) {
      if (constraints.originY > 0) {
         constraints.originY--;
      }
      return constraints.originY > 0;
   }
}

/*
 * Decrements originX, never below zero, and reports whether it is still positive; 1 becomes 0 and
 * returns false.
 */
package app.limit2;

import layout.Snapshot;

public class PrimaryCounterRule implements CounterRule {
   public boolean apply(Snapshot constraints) {
      if (constraints.originX > 0) {
         constraints.originX--;
      }
      return constraints.originX > 0;
   }
}

/*
 * Adds one to the snapshot's spacing and always returns true.
 */
package app.limit2;

import layout.Snapshot;

public class IncrementCounterRule implements CounterRule {
   public boolean apply(Snapshot constraints) {
      constraints.spacing++;
      return true;
   }
}

/*
 * Rule that mutates a layout Snapshot and returns a boolean result.
 */
package app.limit2;

import layout.Snapshot;

public interface CounterRule {
   boolean apply(Snapshot constraints);
}

/*
 * Chooses an ordering sequence for a list of Placement items. It first splits them into small and
 * tall groups and interleaves the two. If that gives more than 10946 orderings, it uses neighbour
 * swaps for up to 20 items. Otherwise it uses an interleaving with an empty second list, which has
 * one ordering.
 */
package combinatorics;

import geometry.Placement;
import java.util.ArrayList;
import java.util.List;

public class CombinationSequenceFactory {

  public CombinationSequence create(final List items) {
    return build(items);
  }

  // Falls back to other orderings when the small/tall split yields too many sequences.
  private CombinationSequence build(final List items) {
    final CombinationSequence split = split(items);

    // For example, 8 small and 8 tall items give C(16,8) = 12870, above the limit, so a fallback
    // is used.
    if (split.count() <= 10946) {
      return split;
    }
    if (items.size() <= 20) {
      return new FibonacciCombinations(items);
    }
    return new InterleavingSequence(items, new ArrayList());
  }

  private CombinationSequence split(final List items) {
    final List small = new ArrayList();
    final List tall = new ArrayList();

    Placement p;
    for (final Object item : items) {
      p = (Placement) item;
      // Items must be Placement, or this cast throws ClassCastException.
      if (this.isSmall(p.scaleFor(p.getHeight()))) {
        small.add(p);
      } else {
        tall.add(p);
      }
    }

    return new InterleavingSequence(small, tall);
  }

  private boolean isSmall(final int size) {
    return (size < 50);
  }
}

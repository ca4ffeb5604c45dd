/*
 * Lists every merge of two lists that keeps each list's own order. count computes the number
 * directly as C(a+b, a). get builds every merge on first use, stores them all in the cache and
 * returns one by index.
 */
package combinatorics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InterleavingSequence implements CombinationSequence {
  private final List first;
  private final List second;

  /**
   * Holds every merge once get has run. It is empty before that.
   */
  private List cache;

  public InterleavingSequence(List a, List b) {
    this.first = Collections.unmodifiableList(a);
    this.second = Collections.unmodifiableList(b);
    this.cache = new ArrayList();
  }

  public int count() {
    return total(first.size(), second.size());
  }

  public List get(int location) {
    // The cache is filled once, on the first get, and merges that take from the first list earlier
    // come first. For example, [A] and [X] give [A,X] at 0 and [X,A] at 1.
    if (cache.size() == 0) {
      collect(0, 0, new ArrayList());
    }

    return (List) cache.get(location);
  }

  // Recursively stores every merge of both lists that keeps each list's own order.
  private void collect(int aMax, int bMax, List aUnproccessed) {
    if (aMax < first.size()) {
      aUnproccessed.add(first.get(aMax));
      collect(aMax + 1, bMax, aUnproccessed);
      // Removing the last element after each recursive call restores the shared prefix for the
      // next branch.
      aUnproccessed.remove(aUnproccessed.size() - 1);
    }
    if (bMax < second.size()) {
      aUnproccessed.add(second.get(bMax));
      collect(aMax, bMax + 1, aUnproccessed);
      aUnproccessed.remove(aUnproccessed.size() - 1);
    }
    // A merge is copied into the cache only after both lists are used up. Two empty lists
    // therefore give one empty merge.
    if (aMax == first.size() && bMax == second.size()) {
      cache.add(new ArrayList(aUnproccessed));
    }
  }

  static int total(int a, int b) {
    Binomial n = new Binomial();
    return n.choose(a + b, a);
  }

}

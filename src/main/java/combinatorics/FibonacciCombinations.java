/*
 * Enumerates the orderings of a list in which each item either stays in place or swaps with its
 * neighbour, with no item moved twice. count returns how many such orderings exist, and get
 * decodes an index into one by recursing down the list.
 */
package combinatorics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class FibonacciCombinations implements CombinationSequence{

  private final List items;

  public FibonacciCombinations(List outerItems) {
    this.items = Collections.unmodifiableList(outerItems);
  }

  public int count() {
    return fibonacci(items.size());
  }

  /**
   * Computes f(1)=1, f(2)=2 and f(n)=f(n-1)+f(n-2); for example, 4 gives 5. Zero gives 0.
   */
  static int fibonacci(int x) {
    if (x <= 2) {
      return x;
    }
    int i = 1;
    int total = 0;
    int prev = 2;
    for (int j = 2; j < x ;j++) {
      total = i + prev;
      i = prev;
      prev = total;
    }
    return total;
  }

  public List get(int location) {
    ListIterator iterator = items.listIterator();
    return combination(location, items.size(), iterator);
  }

  // Each step either keeps the next item in place or swaps it with the one after it.
  private List combination(int location, int rem, ListIterator iterator) {
    List local = new ArrayList();

    if (rem == 0) {
      return local;
    }
    if (rem == 1) {
      local.add(iterator.next());
      return local;
    }

    // Indexes below f(rem-1) keep the next item in place, and the rest swap the next two and
    // subtract f. For three items A, B, C: 0 gives ABC, 1 gives ACB and 2 gives BAC.
    int f = fibonacci(rem - 1);
    List result = null;
    if (location < f) {
      local.add(iterator.next());
      result = combination(location, rem - 1, iterator);
    } else {
      local.add(iterator.next());
      List loc2 = new ArrayList();
      loc2.add(iterator.next());
      loc2.addAll(local);
      local = loc2;
      result = combination(location - f, rem - 2, iterator);
    }
    local.addAll(result);

    return local;
  }
}

/*
 * Indexed sequence of orderings: count gives how many there are, and get returns the one at a
 * position.
 */
package combinatorics;

import java.util.List;

public interface CombinationSequence {
  int count();
  List get(int location);
}

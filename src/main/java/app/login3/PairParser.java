/*
 * Turns a colon-separated list of integers into IntegerPairs taken two at a time.
 */
package app.login3;

import java.util.LinkedList;
import java.util.List;

public class PairParser {
   public static List parsePairs(String pairString) {
      // Example: "1:5:10:-1" gives <1, 5> and <10, 2147483647>. An odd trailing number is dropped
      // because its pair never fills, and a non-numeric part throws NumberFormatException.
      String[] pairParts = pairString.split(":");
      List pairs = new LinkedList();
      IntegerPair pair = new IntegerPair();
      String[] parts = pairParts;
      int count = pairParts.length;

      for (int i = 0; i < count; ++i) {
         String part = parts[i];
         Integer num = Integer.valueOf(part);
         // -1 stands for "no upper bound"
         if (num == -1) {
            num = Integer.MAX_VALUE;
         }

         pair.add(num);
         if (pair.isFull()) {
            pairs.add(pair);
            pair = new IntegerPair();
         }
      }

      return pairs;
   }
}

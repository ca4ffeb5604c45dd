/*
 * Holds two parallel lists, amounts and their labels, which BetSizeCalculator's option builders
 * fill one pair at a time.
 */
package table.betpanel;

import java.util.ArrayList;
import java.util.List;

class BetOptionsBuilder {

   final BetSizeCalculator owner;

   BetOptionsBuilder(BetSizeCalculator op) {
      this.owner = op;
      this.values = new ArrayList();
      this.labels = new ArrayList();
   }

   List values;
   List labels;
}

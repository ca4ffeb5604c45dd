/*
 * Holds table layout data: card positions for each betting round from preflop to river, chip stack
 * scales, the dealer button position and a showdown flag. The constructor sets all of them and the
 * getters only read them back.
 */
package app.table3;

import app.layout3.ClassificationScale;
import app.layout3.ClassificationPosition;

public class TableLayoutConfig {
   private ClassificationPosition[] preflopCards;
   private ClassificationPosition[] flopCards;
   private ClassificationPosition[] turnCards;
   private ClassificationPosition[] riverCards;
   private ClassificationScale[] chipStacks;
   private boolean showdown;
   private ClassificationPosition dealerButton;

   /**
    * The constructor takes dealerButton before showdown, which differs from the field order, so
    * arguments must follow this parameter list.
    */
   public TableLayoutConfig(ClassificationPosition[] preflopCards, ClassificationPosition[] flopCards, ClassificationPosition[] turnCards, ClassificationPosition[] riverCards, ClassificationScale[] chipStacks, ClassificationPosition dealerButton, boolean showdown) {
      this.preflopCards = preflopCards;
      this.flopCards = flopCards;
      this.turnCards = turnCards;
      this.riverCards = riverCards;
      this.chipStacks = chipStacks;
      this.showdown = showdown;
      this.dealerButton = dealerButton;
   }

   /**
    * The getters return the stored arrays themselves, so any change made through a returned array
    * is seen by every holder of this config.
    */
   public ClassificationPosition[] getPreflopCards() {
      return this.preflopCards;
   }

   public ClassificationPosition[] getFlopCards() {
      return this.flopCards;
   }

   public ClassificationPosition[] getTurnCards() {
      return this.turnCards;
   }

   public ClassificationPosition[] getRiverCards() {
      return this.riverCards;
   }

   public ClassificationScale[] getChipStacks() {
      return this.chipStacks;
   }

   public boolean isShowdown() {
      return this.showdown;
   }

   public ClassificationPosition getDealerButton() {
      return this.dealerButton;
   }
}

/*
 * Animation listener that sets the card view's scale to the animated Float value times a factor
 * that the calculator returns for the card currently shown.
 */
package app.table3;

import app.animation.ValueListener;
import app.card.Card;
import table.chips.ChipLayoutCalculator;

final class CardScaleBinding implements ValueListener {
   private CardView card;
   private ChipLayoutCalculator scale;

   CardScaleBinding(CardView card, ChipLayoutCalculator scale) {
      this.card = card;
      this.scale = scale;
   }

   public void applyScaled(Float value) {
      Card shownCard = this.card.getCard();
      double factor = this.scale.scaleFor(shownCard);
      // The factor is looked up on every update, so it follows the card. For example, a value of
      // 0.5 with a factor of 1.2 gives a scale of 0.6.
      double scaled = value.floatValue() * factor;
      this.card.setScale(scaled);
   }

   public void accept(Object value) {
      this.applyScaled((Float)value);
   }
}

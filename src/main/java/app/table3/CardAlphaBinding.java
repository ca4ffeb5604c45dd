/*
 * Animation listener that passes each Float value it receives, widened to double, to the card
 * view's setRotation.
 */
package app.table3;

import app.animation.ValueListener;

final class CardAlphaBinding implements ValueListener {
   private CardView card;

   CardAlphaBinding(CardView card) {
      this.card = card;
   }

   public void applyAlpha(Float value) {
      double amount = (double)value.floatValue();
      this.card.setRotation(amount);
   }

   /**
    * The cast means any value that is not a Float throws ClassCastException.
    */
   public void accept(Object value) {
      this.applyAlpha((Float)value);
   }
}

/*
 * Animation listener that applies each Float value it receives as the card view's opacity.
 */
package app.table3;

import app.animation.ValueListener;

final class CardLevelBinding implements ValueListener {
   private CardView target;

   CardLevelBinding(CardView target) {
      this.target = target;
   }

   public void setLevel(Float level) {
      this.target.setOpacity(level.floatValue());
   }

   /**
    * The cast means any value that is not a Float throws ClassCastException.
    */
   public void accept(Object value) {
      this.setLevel((Float)value);
   }
}

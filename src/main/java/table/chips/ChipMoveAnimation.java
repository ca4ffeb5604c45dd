package table.chips;

import app.animation.Animation;
import app.card.Card;
import app.table3.CardView;

import java.awt.Point;

/**
 * Move a chip to its position in the layout.
 * 
 */
public class ChipMoveAnimation implements Animation {

   private ChipLayoutCalculator layout;
   private CardView chipView;
   private int startX;
   private int startY;
   private boolean done;

   /**
    * Create an instance.
    * 
    * @param layout Chip layout.
    * @param chipView Chip view to modify.
    * @param startX Seat index.
    * @param startY Chip position index.
    */
   public ChipMoveAnimation(ChipLayoutCalculator layout, CardView chipView, int startX, int startY) {
      this.layout = layout;
      this.chipView = chipView;
      this.startX = startX;
      this.startY = startY;
      this.done = false;
   }

   /**
    * start does nothing. All the work is in update2, which finishes after one call.
    */
   public void start() {}

   /**
    * Move the chip to its final position.
    */
   public void update2() {
      // The layout picks the spot from the card. Compact cards use the centered seat layout and
      // the others use the right-side layout, indexed by seat (startX) and position (startY).
      Card chip = chipView.getCard();
      Point p = layout.positionFor(chip, startX, startY);

      chipView.moveTo(p);
      // Unlike ChipFlyAnimation, the chip ends fully opaque and at the exact layout point.
      chipView.setOpacity(1f);

      done = true;
   }

   public void skipToEnd() {
      update2();
   }

   public boolean isFinished() {
      return done;
   }
}

/*
 * Single-step animation: it places a chip view at its layout position, lifted 10 pixels, at 0.8
 * opacity, and then reports itself finished. skipToEnd performs the same step.
 */
package table.chips;

import app.animation.Animation;
import app.card.Card;
import app.table3.CardView;

import java.awt.Point;

public class ChipFlyAnimation implements Animation {

   private ChipLayoutCalculator layout;
   private CardView chipView;
   private int startX;
   private int startY;
   private boolean done;

   public ChipFlyAnimation(ChipLayoutCalculator layout, CardView chipView, int startX, int startY) {
      this.layout = layout;
      this.chipView = chipView;
      this.startX = startX;
      this.startY = startY;

      this.done = false;
   }

   public void start() {}

   public void update2() {
      Card chip = chipView.getCard();
      // startX and startY are passed to positionFor as seat and card index. positionFor returns a
      // new Point, so translate changes only this copy.
      Point p = layout.positionFor(chip, startX, startY);
      p.translate(0, -10);

      chipView.moveTo(p);
      chipView.setOpacity(0.8f);
      done = true;
   }

   public void skipToEnd() {
      update2();
   }

   public boolean isFinished() {
      return done;
   }
}

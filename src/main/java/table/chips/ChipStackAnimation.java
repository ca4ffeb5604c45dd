/*
 * Single-step animation that moves a chip view to a fixed target point and scale, with full
 * opacity and no shade. It finishes on the first update or on skipToEnd.
 */
package table.chips;

import app.animation.Animation;
import app.table3.CardView;

import java.awt.Point;

public class ChipStackAnimation implements Animation {

   private CardView chipView;
   private Point targetPoint;
   private float targetScale;
   private boolean done;

   public ChipStackAnimation(CardView chipView, Point targetPoint, float targetScale) {
      this.chipView = chipView;
      this.targetPoint = targetPoint;
      this.targetScale = targetScale;
      this.done = false;
   }

   public void start() {}

   public void update2() {
      // The view receives a copy, so the stored target Point is not shared with it.
      chipView.moveTo(new Point(targetPoint));
      chipView.setScale(targetScale);
      chipView.setOpacity(1.0f);
      chipView.setShade(0);
      done = true;
   }

   public void skipToEnd() {
      update2();
   }

   public boolean isFinished() {
      return done;
   }
}

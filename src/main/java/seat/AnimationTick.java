/*
 * Repeating action that fades the dialog's seat buttons over 25 ticks, then stops its timer and
 * calls standUp.
 */
package seat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class AnimationTick implements ActionListener {

  final SeatSelectDialog owner;
  int steps;
  int tick;
  private Timer timer;

  AnimationTick(SeatSelectDialog owner) {

    this.owner = owner;
    this.steps = 25;
    this.tick = 0;
  }

  public void setTimer(Timer timer) {
    this.timer = timer;
  }

  public void actionPerformed(ActionEvent actionEvent) {

    // Opacity is (steps - tick) / steps: 1.0 on the first tick down to 0.04 on the 25th (tick 24),
    // so it never reaches zero.
    owner.getWindow().setFade(((steps - tick) * 1.0) / steps * 1.0);
    tick++;

    if (tick == steps) {

      // setTimer must have been called before this last tick.
      timer.stop();
      owner.controller.standUp();
    }
  }
}

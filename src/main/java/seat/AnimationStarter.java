/*
 * Timer action that starts the seat fade: it stores a new repeating 10 ms Timer in the dialog's
 * timer field and starts it.
 */
package seat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class AnimationStarter implements ActionListener {

  final SeatSelectDialog owner;

  AnimationStarter(SeatSelectDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent actionEvent) {

    owner.timer = null;

    AnimationTick tick = new AnimationTick(owner);

    owner.timer = new Timer(10, tick);

    // The tick needs this reference to stop the timer after its last step.
    tick.setTimer(owner.timer);

    owner.timer.setRepeats(true);
    owner.timer.start();
  }
}

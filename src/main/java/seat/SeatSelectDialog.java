/*
 * Seat selection dialog on layer 100 that owns a TableSeatController and a SeatPanel and receives
 * the panel's seat clicks. Enabling restores full opacity and, after a one-shot 3 second delay,
 * starts the fade, which ends by calling standUp. Disabling or disposing stops both timers, and
 * dispose also unregisters the controller's listeners. A click applies that seat's rotation, then
 * calls standUp at once.
 */
package seat;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.game2.TableContext;

import javax.swing.Timer;

public class SeatSelectDialog extends BaseComponent implements ActionHandler, VisibilityListener {

  TableSeatController controller;
  /**
   * Package-private so AnimationStarter can store the repeating fade timer here for this class to
   * stop.
   */
  Timer timer;
  private Timer hideTimer;

  public SeatSelectDialog(TableContext tableContext, SeatPanel panel) {
    super(false, Integer.valueOf(100), tableContext.getResources());

    this.controller = new TableSeatController(tableContext, this);

    setState(controller);
    setWindow(panel);

    panel.bindSeatClicks(this);
  }

  @Override
  public void setEnabled(boolean enabled) {

    super.setEnabled(enabled);

    if (enabled) {

      getWindow().setFade(1.0);

      // Start fading the seat buttons out after a delay.
      hideTimer = new Timer(3000, new AnimationStarter(this));
      hideTimer.setRepeats(false);
      hideTimer.start();
    }
    else {
      if (timer != null) {

        timer.stop();
      }

      if (hideTimer != null) {

        hideTimer.stop();
      }
    }
  }

  @Override
  public void dispose() {

    if (timer != null) {
      timer.stop();
    }

    if (hideTimer != null) {
      hideTimer.stop();
    }

    controller.unregisterListeners();
  }

  public void onAction(String s) {

    controller.onSeatIndex(Integer.parseInt(s));
    controller.standUp();
  }

  @Override
  public SeatPanel getWindow() {
    return  (SeatPanel) super.getWindow();
  }
}

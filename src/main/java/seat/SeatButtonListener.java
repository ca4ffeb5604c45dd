/*
 * Button action that reports its fixed seat number to an ActionHandler as a decimal string; seat 3
 * sends "3", which SeatSelectDialog parses back.
 */
package seat;

import app.base.ActionHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SeatButtonListener implements ActionListener {

  private int seat;
  private ActionHandler callback;

  public SeatButtonListener(int seat, ActionHandler controller) {
    this.seat = seat;
    this.callback = controller;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    callback.onAction(Integer.toString(seat));
  }
}

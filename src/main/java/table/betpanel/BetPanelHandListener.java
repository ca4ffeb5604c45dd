/*
 * Passes betting options for the controller's table into its BettingModel. Then it asks focus
 * management to focus that table, using the deadline's expiry time.
 */
package table.betpanel;

import app.betting.BettingOptions;
import app.client2.Deadline;
import app.client2.Table;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;

class BetPanelHandListener extends GameEventAdapter {

   final BetPanelController controller;

   BetPanelHandListener(BetPanelController controller) {
      super();
      this.controller = controller;
   }

   /**
    * @see game.events.GameEventAdapter#onEvent(app.client2.Deadline,
    *      app.betting.BettingOptions)
    */
   @Override
   public void onEvent(Deadline deadline, BettingOptions event) {
      Table table = this.controller.gameContext.getTable();
      ((BettingModel) this.controller.getStateProvider()).applyActionState(table, event);

      // The focus request carries the expiry time, which ties it to the betting deadline.
      SessionFocusEntry request = new SessionFocusEntry(table, deadline.getExpiryTime());
      this.controller.focus.requestFocus(request);
   }
}

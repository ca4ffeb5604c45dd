/*
 * Action callback that re-evaluates a ShowHandPanel's offered actions each time it is invoked.
 */
package app.table.dialog;

import app.payment.ActionCallback;

public class ShowHandCallback implements ActionCallback {

   private ShowHandPanel panel;

   public ShowHandCallback(ShowHandPanel panel) {
      this.panel = panel;
   }

   public void invoke() {
      panel.refresh();
   }
}

/*
 * Forwards card value changes to the table view's cardEvents listener, dropping them while that
 * field is null.
 */
package app.table3;

import app.card.Card;
import app.tabs.buttons.ValueListener;

class CardEventForwarder implements ValueListener {
   final TableView view;

   CardEventForwarder(TableView view) {
      this.view = view;
   }

   public void onValueChanged(Card card) {
      if (this.view.cardEvents != null) {
         this.view.cardEvents.onValueChanged(card);
      }

   }
}

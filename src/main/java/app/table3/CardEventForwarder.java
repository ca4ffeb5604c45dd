package app.table3;

import app.card.Card;
import app.tabs.buttons.CardChangeListener;

/**
 * Forwards card changes to the view's listener. Events are dropped while that listener is null.
 */
class CardEventForwarder implements CardChangeListener {
   final TableView view;

   CardEventForwarder(TableView view) {
      this.view = view;
   }

   public void onValueChanged(Card card) {
      if (this.view.listener != null) {
         this.view.listener.onValueChanged(card);
      }

   }
}

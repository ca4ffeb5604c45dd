/*
 * Accepts card value changes as a ValueListener and discards every one of them.
 */
package app.table3;

import app.card.Card;
import app.tabs.buttons.ValueListener;

class NoOpCardListener implements ValueListener {

    final TableView presenter;

    NoOpCardListener(TableView presenter) {
        this.presenter = presenter;
    }

    public void onValueChanged(Card newValue) {
    }

}

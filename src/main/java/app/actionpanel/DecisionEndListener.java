/*
 * Hides the five-card overlay whenever the table reports a change to a player's card range,
 * whichever player or cards are involved.
 */
package app.actionpanel;

import app.card.CardList;
import app.client2.Player;
import app.listener.NoOpListener;

class DecisionEndListener extends NoOpListener {
    @Override
    public void onItemRangeChanged(final Player p, final CardList prevTop, final CardList cardTop) {
        owner.hideActions();
    }

    final ActionsController owner;

    DecisionEndListener(ActionsController owner) {
        this.owner = owner;
    }
}

/*
 * When the table reports a change to a player's card range, ends the pending action for the
 * client's session, which deactivates the panel and drops focus.
 */
package app.actionpanel;

import app.card.CardList;
import app.client2.Player;
import app.listener.NoOpListener;

class TurnEndListener extends NoOpListener {
    @Override
    public void onItemRangeChanged(Player p, CardList prevTop, CardList cardTop) {
        panel.finishAction(panel.client.getTable().getSessionId());
    }

    final ActionPanelController panel;

    TurnEndListener(ActionPanelController panel) {
        this.panel = panel;
    }
}

/*
 * Hides a SeatActionPanel when a player at its table posts blinds or is removed, by calling
 * hideHand with the table's session id.
 */
package app.table.dialog;

import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.listener.NoOpListener;

class SeatPlayerListener extends NoOpListener {

    final SeatActionPanel panel;

    SeatPlayerListener(SeatActionPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void onBlindsPosted(Player item, Credits flag, boolean returnValue, boolean indicator) {
        handlePlayerChange(item);
    }

    @Override
    public void onItemRemoved(Player item) {
        handlePlayerChange(item);
    }

    private void handlePlayerChange(Player item) {
        Table client = panel.gameContext.getTable();
        // Events for players the table does not hold are ignored.
        if (client.hasPlayer(item)) {
            panel.hideHand(client.getSessionId());
        }
    }

}

/*
 * Adapter over NoOpListener that overrides five callbacks: changed items, posted blinds, posted
 * bring-ins, removals and player actions. Each of them makes the controller refresh the pot label,
 * and none reads its arguments.
 */
package table;

import app.betting.BettingAction;
import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;

class TableRefreshListener extends NoOpListener {

    final TableController controller;

    TableRefreshListener(TableController controller) {
        this.controller = controller;
    }

    public void onItemChanged(Player item, Credits value) {
        controller.updatePot();
    }

    public void onBlindsPosted(Player item, Credits flag, boolean flag1, boolean flag2) {
        controller.updatePot();
    }

    public void onBringInPosted(Player item, Credits flag0, boolean flag1, boolean flag2) {
        controller.updatePot();
    }

    public void onRemoved(Player item, Credits flag) {
        controller.updatePot();
    }

    public void onPlayerAction(Player player, BettingAction value) {
        controller.updatePot();
    }
    
}

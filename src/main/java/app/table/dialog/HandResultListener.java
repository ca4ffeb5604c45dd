/*
 * When a player at the dialog's table posts a bring-in, calls the BringInDialog's submitAction
 * with the table id; bring-ins by other players are ignored.
 */
package app.table.dialog;

import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.listener.NoOpListener;

class HandResultListener extends NoOpListener {

    final BringInDialog dialog;

    HandResultListener(BringInDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onBringInPosted(Player item, Credits offset, boolean taskResult, boolean completionResult) {
        Table client = dialog.tableFacade.getTable();
        if (client.hasPlayer(item)) {
            dialog.submitAction(dialog.tableFacade.getTableId());
        }
    }

}

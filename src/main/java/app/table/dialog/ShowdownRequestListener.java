/*
 * Handles a timestamped action request for an AutoPostAntesDialog. It enables the dialog, clears
 * its action panel and writes the ante message using the current player's getMinWithStack amount
 * for the game's ante. It then requests focus with a SessionFocusEntry carrying the table and
 * deadline.
 */
package app.table.dialog;

import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import focus.SessionFocusEntry;
import game.events.GameEventAdapter;
import time.Timestamp;

class ShowdownRequestListener extends GameEventAdapter {

    final AutoPostAntesDialog dialog;

    ShowdownRequestListener(AutoPostAntesDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onEvent(Timestamp doActionBy) {
        Table client = dialog.tableFacade.getTable();
        dialog.setEnabled(true);
        dialog.actionPanel.clearBoard();
        Credits betAmount = client.getGame().getAnte();
        Player currentPlayer = client.getCurrentPlayer();
        // The amount shown is the one getMinWithStack returns for the ante, not necessarily the
        // raw ante.
        Credits roundedAmount = currentPlayer.getMinWithStack(betAmount);
        DialogView pdv = (DialogView) dialog.getWindow();
        pdv.setMessage(dialog.messages.formatAnteMessage(roundedAmount.format()));

        SessionFocusEntry entry = new SessionFocusEntry(client, doActionBy);
        dialog.eventDispatcher.requestFocus(entry);
    }

}

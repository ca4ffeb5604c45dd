/*
 * Keeps the showdown flag of the owning TableModel2. A change of table state to SHOWDOWN sets the
 * flag, which makes the model queue stack updates instead of showing them. onOpen clears the flag
 * and shows the current stack of every active seat.
 */
package app.table;

import app.listener.NoOpListener;
import app.client2.Player;
import game.rules.TableState;

import java.util.List;

class ShowdownListener extends NoOpListener {
    final TableModel2 owner;

    ShowdownListener(TableModel2 model) {

        this.owner = model;
    }

    @Override
    public void onRangeSwap(TableState oldVal, TableState newVal) {

        if (newVal.equals(TableState.SHOWDOWN))
            owner.showdown = true;
    }

    @Override
    public void onOpen() {

        owner.showdown = false;
        // Stacks are shown directly here rather than through the model's queues, so values still
        // queued stay queued.
        List<Player> seated = owner.getTableState().getActiveSeats();
        for (Player player : seated) {
            owner.seatView.showMessage(owner.toViewSeatIndex(player.getSeat().getSeatNumber()),
                    player.getStack());
        }
    }
}

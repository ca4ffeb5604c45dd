/*
 * Passes table and dialog lifecycle events into the owning PaymentPanel's ReserveChipsController,
 * which getStateProvider must return. New reserve options, whether added, removed, or already
 * present when the dialog opens for a reserving seat, all go through applyReserveOptions. Showing
 * the dialog refreshes the options, and loading it disables input.
 */
package app.payment;

import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.listener.NoOpListener;
import app.result.ReserveMoneyOptions;

class TableEventBridge extends NoOpListener {
    final PaymentPanel owner;

    TableEventBridge(PaymentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        Table game = this.owner.session.getTable();
        Player currentPlayer = game.getCurrentPlayer();
        Seat seat = null;
        if (currentPlayer != null) {
            seat = currentPlayer.getSeat();
        }
        // Options are applied on open only if the current player has a seat in the reserving state
        // and the deck state holds options.
        if (seat != null && seat.getState().isReserving()) {
            ReserveMoneyOptions options = game.getDeckState().getReserveMoneyOptions();
            if (options != null) {
                applyReserveOptions(options);
            }
        }
    }

    @Override
    public void onEntryRemoved(ReserveMoneyOptions options) {
        applyReserveOptions(options);
    }

    @Override
    public void onShow() {
        // Hands the deck state's options over as they are, without the panel reload that
        // applyReserveOptions does.
        Table game = this.owner.session.getTable();
        ((ReserveChipsController) this.owner.getStateProvider()).setReserveOptions(game.getDeckState().getReserveMoneyOptions());
    }

    @Override
    public void onLoad() {
        ((ReserveChipsController) this.owner.getStateProvider()).disableInput();
    }

    @Override
    public void onEntryAdded(ReserveMoneyOptions options) {
        applyReserveOptions(options);
    }

    /**
     * The controller gets the options before owner.loadTransaction runs, and input is enabled
     * last, after the table takes focus.
     */
    private void applyReserveOptions(ReserveMoneyOptions options) {
        ((ReserveChipsController) this.owner.getStateProvider()).setReserveOptions(options);
        this.owner.loadTransaction(options);
        ((ReserveChipsController) this.owner.getStateProvider()).getTable().requestFocus();
        ((ReserveChipsController) this.owner.getStateProvider()).enableInput();
    }
}

package app.payment;

import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.listener.NoOpListener;
import app.result.ReserveMoneyOptions;

/**
 * Turns table lifecycle and buy-in events into reserve-dialog updates.
 */
class TableEventBridge extends NoOpListener {
    final PaymentPanel owner;

    TableEventBridge(PaymentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        Table game = this.owner.session.getTable();
        Player currentPlayer = game.getCurrentPlayer();
        Seat playerHand = null;
        if (currentPlayer != null) {
            playerHand = currentPlayer.getSeat();
        }
        if (playerHand != null && playerHand.getState().isReserving()) {
            ReserveMoneyOptions tableState = game.getDeckState().getReserveMoneyOptions();
            if (tableState != null) {
                applyBlinds(tableState);
            }
        }
    }

    @Override
    public void onEntryRemoved(ReserveMoneyOptions tableBuyIn) {
        applyBlinds(tableBuyIn);
    }

    @Override
    public void onShow() {
        Table game = this.owner.session.getTable();
        ((ReserveChipsController) this.owner.getStateProvider()).setTableState(game.getDeckState().getReserveMoneyOptions());
    }

    @Override
    public void onLoad() {
        ((ReserveChipsController) this.owner.getStateProvider()).disableInput();
    }

    @Override
    public void onEntryAdded(ReserveMoneyOptions tableBuyIn) {
        applyBlinds(tableBuyIn);
    }

    /**
     * The controller gets the options before the panel loads them, so the limits are current;
     * input is enabled last, after focus.
     */
    private void applyBlinds(ReserveMoneyOptions tableState) {
        ((ReserveChipsController) this.owner.getStateProvider()).setTableState(tableState);
        this.owner.loadTransaction(tableState);
        ((ReserveChipsController) this.owner.getStateProvider()).getGameContext().requestFocus();
        ((ReserveChipsController) this.owner.getStateProvider()).enableInput();
    }
}

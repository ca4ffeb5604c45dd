package app.layout3;

import app.card.CardList;
import app.i18n.Credits;
import app.records.SeatIndex;

/**
 * Interface by which seats learn about animation updates.
 *
 */
public interface SeatListener
{

    /**
     * Invoked with the combined winning hand of the payouts in the current batch.
     * @param winningHand the winning CardList.
     */
    void onStatesMerged(CardList winningHand);

    /**
     * Invoked to update the payout seat with the winning amount.
     *
     * @param seat the winning seat.
     * @param amountPaid how much was paid.
     * @param potNumber which pot is paid.
     * @param updatedTotal the new balance of the pot.
     */
    void onSeatChanged(SeatIndex seat, Credits amountPaid, int potNumber, Credits updatedTotal);

    /**
     * Invoked for each seat that was paid in the previous batch.
     *
     * @param seat the winning seat.
     */
    void onSeatUpdate(SeatIndex seat);

    /**
     * Invoked to reset table events to their default state.
     */
    void onReset();
}

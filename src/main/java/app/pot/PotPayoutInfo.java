/*
 * Holds one pot payout result: the winning seat, the winning hand, the pot index, the amount won
 * and whether the pot was split. These are kept in public, mutable fields, and toString prints
 * them all.
 */
package app.pot;

import app.card.CardList;

import app.i18n.Credits;

import app.records.SeatIndex;

public class PotPayoutInfo {
	/**
	 * Placeholder built from SeatIndex.NONE, an empty hand, pot index -1 and zero credits. It is
	 * one shared instance with writable public fields, so an assignment to any of them is seen by
	 * every holder.
	 */
	public static final PotPayoutInfo EMPTY = new PotPayoutInfo(SeatIndex.NONE, new CardList(), -1, Credits.ZERO, false);

	public SeatIndex seat;
    public CardList winningHand;
    public int potIndex;
    public Credits winAmount;
    public boolean splitPot;

	public PotPayoutInfo(SeatIndex seatIndex, CardList winningHand, int potIndex, Credits winAmount, boolean isSplit) {
		this.seat = seatIndex;
		this.winningHand = winningHand;
		this.potIndex = potIndex;
		this.winAmount = winAmount;
		this.splitPot = isSplit;
	}

	// extends(class: Object)
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("PotPayoutInfo[");
		result.append("SeatIndex: ");		result.append(seat);
		result.append(", winningHand: ");	result.append(winningHand);
		result.append(", potIndex: ");		result.append(potIndex);
		result.append(", winAmount: ");		result.append(winAmount);
		result.append(", is split pot: ");	result.append(splitPot);
		result.append("]");
		return result.toString();
	}
}

package app.chips;

import app.i18n.Credits;

/**
 * Shows the amount labels of the chips from startIndex up to the last card.
 */
class ChipStaggerTask implements Runnable
{
	final Credits[] cards;
	final int startIndex;
	final ChipAnimator2 owner;
	final ChipView[] chips;

	ChipStaggerTask(ChipAnimator2 owner, int startIndex, Credits[] cards, ChipView[] chips)
	{
		this.owner = owner;
		this.startIndex = startIndex;
		this.cards = cards;
		this.chips = chips;
	}

	public void run()
	{
		// chips must hold at least cards.length entries. A startIndex at or past cards.length
		// shows nothing.
		for (int i = startIndex; i < cards.length; i++) {
			chips[i].showLabel();
		}
	}
}

package app.chips;

import app.i18n.Credits;

/**
 * Shows the amount labels of the chips from startIndex up to the last amount.
 */
class ChipStaggerTask implements Runnable
{
	final Credits[] amounts;
	final int startIndex;
	final ChipAnimator2 owner;
	final ChipView[] chips;

	ChipStaggerTask(ChipAnimator2 owner, int startIndex, Credits[] amounts, ChipView[] chips)
	{
		this.owner = owner;
		this.startIndex = startIndex;
		this.amounts = amounts;
		this.chips = chips;
	}

	public void run()
	{
		// chips must hold at least amounts.length entries. A startIndex at or past amounts.length
		// shows nothing.
		for (int i = startIndex; i < amounts.length; i++) {
			chips[i].showLabel();
		}
	}
}

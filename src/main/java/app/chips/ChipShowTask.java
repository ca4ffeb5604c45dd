package app.chips;

import app.i18n.Credits;

/**
 * Sets a chip's amount and makes both the stack and its label visible.
 */
class ChipShowTask implements Runnable
{
	final ChipView chip;
	final Credits card;
	final ChipAnimator2 owner;

	ChipShowTask(ChipAnimator2 owner, ChipView chip, Credits card)
	{
		this.owner = owner;
		this.chip = chip;
		this.card = card;
	}

	public void run()
	{
		chip.setCards(card);
		chip.showLabel();
		chip.setVisible(true);
	}
}

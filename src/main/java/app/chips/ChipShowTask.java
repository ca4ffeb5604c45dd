/*
 * Runnable that sets a chip's amount and then shows the chip together with its amount label.
 */
package app.chips;

import app.i18n.Credits;

class ChipShowTask implements Runnable
{
	final ChipView chip;
	final Credits amount;
	final ChipAnimator2 owner;

	ChipShowTask(ChipAnimator2 owner, ChipView chip, Credits amount)
	{
		this.owner = owner;
		this.chip = chip;
		this.amount = amount;
	}

	public void run()
	{
		chip.setAmount(amount);
		chip.showLabel();
		chip.setVisible(true);
	}
}

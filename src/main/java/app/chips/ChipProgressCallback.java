/*
 * Animation value listener that passes each Float value to the chip's render strength through
 * setProgress.
 */
package app.chips;

import app.animation.ValueListener;

final class ChipProgressCallback implements ValueListener
{
	private ChipView chip;

	ChipProgressCallback(ChipView chip)
	{
		this.chip = chip;
	}

	public void setProgress(Float value)
	{
		chip.setProgress(value.floatValue());
	}

	public void accept(Object newValue)
	{
		setProgress((Float)newValue);
	}
}

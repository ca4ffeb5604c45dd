package app.chips;

import app.animation.ValueListener;

/**
 * Drives a stack's chips from their pile towards their destination layout as the raise tween runs
 * (0 = pile, 1 = destination). It expects a Float.
 */
final class SeatOpacityListener implements ValueListener
{
	final ChipAnimator2 owner;
	private final ChipView chip;

	SeatOpacityListener(ChipAnimator2 owner, ChipView chip)
	{
		this.owner = owner;
		this.chip = chip;
	}

	public void accept(Object newValue)
	{
		chip.animateTo(((Float) newValue).floatValue());
	}
}

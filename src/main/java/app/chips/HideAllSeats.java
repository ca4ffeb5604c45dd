package app.chips;

/**
 * Finish action that hides every stack once the lowering is over.
 */
class HideAllSeats implements Runnable
{
	final ChipAnimator2 owner;
	final ChipView[] stacks;

	HideAllSeats(ChipAnimator2 owner, ChipView[] stacks)
	{
		this.owner = owner;
		this.stacks = stacks;
	}

	public void run()
	{
		for (int i = 0; i < stacks.length; i++) {
			stacks[i].setVisible(false);
		}
	}
}

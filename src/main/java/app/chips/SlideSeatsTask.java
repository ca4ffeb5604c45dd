package app.chips;

import java.awt.Point;

/**
 * Start action of the gathering: every stack is put on its own start point and shown, without
 * its amount label, before it moves.
 */
class SlideSeatsTask implements Runnable
{
	final ChipAnimator2 owner;
	final ChipView[] stacks;
	final Point[] starts;

	SlideSeatsTask(ChipAnimator2 owner, ChipView[] stacks, Point[] starts)
	{
		this.owner = owner;
		this.stacks = stacks;
		this.starts = starts;
	}

	public void run()
	{
		// One start point per stack; starts needs at least stacks.length entries.
		for (int i = 0; i < stacks.length; i++) {
			stacks[i].setLocation(starts[i]);
			stacks[i].hideLabel();
			stacks[i].setVisible(true);
		}
	}
}

package app.chips;

import app.i18n.Credits;

import java.awt.Point;

/**
 * Start action of a shared pot: from startIndex on, every stack takes its share, is put on the
 * point of the stack at startIndex with its label hidden, and is shown; the moves then spread the
 * stacks out and ChipStaggerTask shows the labels.
 */
class SlideSeatsFromIndex implements Runnable
{
	final ChipAnimator2 owner;
	final int startIndex;
	final Credits[] amounts;
	final ChipView[] stacks;
	final Point[] points;

	SlideSeatsFromIndex(ChipAnimator2 owner, int startIndex, Credits[] amounts, ChipView[] stacks, Point[] points)
	{
		this.owner = owner;
		this.startIndex = startIndex;
		this.amounts = amounts;
		this.stacks = stacks;
		this.points = points;
	}

	public void run()
	{
		Point origin = points[startIndex];
		for (int i = startIndex; i < amounts.length; i++) {
			stacks[i].setAmount(amounts[i]);
			stacks[i].hideLabel();
			stacks[i].setLocation(origin);
			stacks[i].setVisible(true);
		}
	}
}
